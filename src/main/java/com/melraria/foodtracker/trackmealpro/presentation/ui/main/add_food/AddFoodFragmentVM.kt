/*
 * Drives the add-food screen by keeping the current mode, the search keyword, the group selections
 * and the user's food picks, and combining them with many repository flows into lists for the UI.
 * A typed keyword goes into the keyword flow, which reruns the combined food list on a background
 * dispatcher; in search mode that step fetches suggestions and puts the mixed group first. Plus,
 * minus and submit events change or save the selected foods, and submit drops zero-weight picks
 * before it hands the rest to the amount use case on an IO scope. Toggling the mode clears the
 * selection and the keyword.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food

import a8.AddFoodEvent
import a8.AddFoodEventBack
import a8.AddFoodEventCreate
import a8.AddFoodEventDelete
import a8.AddFoodEventFilter
import a8.AddFoodEventMinus
import a8.AddFoodEventOpenRecipe
import a8.AddFoodEventPlus
import a8.AddFoodEventReload
import a8.AddFoodEventSearch
import a8.AddFoodEventSelectGroup
import a8.AddFoodEventSort
import a8.AddFoodEventSubmit
import a8.AddFoodEventSuggest
import a8.AddFoodEventToggleMode
import a8.AddFoodEventUpdateSelection
import android.app.Application
import androidx.lifecycle.viewModelScope
import b8.ServingsAmount
import c8.AddFoodMode
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseUpdateFoodFragmentVM
import com.core.adslib.sdk.tracking.Tracking
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.AllRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import q7.RecipeFoodRepository
import usecase.UpsertCaloriesDailyUseCase
import usecase.UpsertListAmountFoodUseCase

@HiltViewModel
open class AddFoodFragmentVM @Inject constructor(
    application: Application,
    @JvmField val allRepository: AllRepository,
    @JvmField val upsertListAmountFoodUC: UpsertListAmountFoodUseCase,
    @JvmField val upsertCaloriesDailyUC: UpsertCaloriesDailyUseCase,
    @JvmField val recipeFoodRepository: RecipeFoodRepository,
) : BaseUpdateFoodFragmentVM(
    application, allRepository, recipeFoodRepository
) {

    //Mode
    @JvmField
    val _mode = MutableStateFlow(AddFoodMode.ADD)
    val mode = _mode.asStateFlow()

    //Keyword search
    @JvmField
    val _keywordSearch = MutableStateFlow("")
    val keywordSearch = _keywordSearch.asStateFlow()

    //Caloris daily
    val caloriesDailySelected = allRepository.caloriesDailySelected

    //Group food list all
    @JvmField
    val _listGroupFoodAll = MutableStateFlow(emptyList<GroupFoodAll>())
    /**
     * Started eagerly, so the latest mixed-group list is held from creation on even with no
     * collector. Its start value is an empty list.
     */
    @JvmField
    val _listGroupFoodMix =
        allRepository.listGroupFoodMix.map {
            it
        }.flowOn(
            Dispatchers.Default
        ).stateIn(
            viewModelScope, SharingStarted.Eagerly, emptyList<Food>()
        )
    /**
     * Held eagerly in the same way as the mixed list, for the other group.
     */
    @JvmField
    val _listGroupFoodOther =
        allRepository.listGroupFoodOther.map {
            it
        }.flowOn(
            Dispatchers.Default
        ).stateIn(
            viewModelScope, SharingStarted.Eagerly, emptyList<Food>()
        )
    private val _listFoodWithFrequent = allRepository.listFoodWithFrequent
    private val _listFoodWithRecent = allRepository.listFoodWithRecent
    private val _listFoodWithFavourite = allRepository.listFoodWithFavourite
    private val _listFoodCreate = allRepository.listFoodCreate
    @JvmField
    val _positionGroupFoodAllSelected = MutableStateFlow<Int?>(null)
    /**
     * Marks the group whose id equals the selected position, and a null selection marks no group.
     * The recent and favourite lists are inputs only so that a change in them reruns the mapping,
     * and their values are not read. The state stays null until every input has emitted at least
     * once.
     */
    val listGroupFoodAll = combine(
        _listGroupFoodAll,
        _positionGroupFoodAllSelected,
        _listFoodWithRecent,
        _listFoodWithFavourite
    ) { _listGroupFoodAll, positionGroupFoodAllSelected, listFoodWithRecent, _listFoodWithFavourite ->
        _listGroupFoodAll.map {
            it.copy(isSelected = it.groupFoodAddFood.id == positionGroupFoodAllSelected)
        }
    }.flowOn(
        Dispatchers.Default
    ).stateIn(
        viewModelScope, SharingStarted.Eagerly, null
    )

    //Group food mix
    @JvmField
    val _idGroupFoodMixSelected = MutableStateFlow<Int?>(null)
    /**
     * Marks the food whose category id matches the selected id. Unlike the eager lists, this one
     * runs only while collected and starts as null.
     */
    val listGroupFoodMix =
        combine(_listGroupFoodMix, _idGroupFoodMixSelected) { foodKinds, idGroupFoodMixSelected ->
            foodKinds.map {
                it.copy(isSelected = it.category.id == idGroupFoodMixSelected)
            }
        }.flowOn(
            Dispatchers.Default
        ).stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(), null
        )

    //Food Suggest
    private val foodSuggestBreakfast = allRepository.foodSuggestBreakfast
    private val foodSuggestLunch = allRepository.foodSuggestLunch
    private val foodSuggestDinner = allRepository.foodSuggestDinner
    private val foodSuggestSnack = allRepository.foodSuggestSnack

    private val _mealWithAmounts = allRepository.mealWithAmounts
    private val _recipeWithAmounts = allRepository.recipeWithAmounts

    //Food list
    /**List food add food fragment*/
    @ExperimentalCoroutinesApi
    val listFoodAll = combine(
        _mode,
        _keywordSearch,
        lanmeTixSelected,
        listFoodSelected,
        listGroupFoodAll,
        foodSuggestBreakfast,
        foodSuggestLunch,
        foodSuggestDinner,
        foodSuggestSnack,
        _listFoodWithFrequent,
        _listFoodWithRecent,
        _listFoodWithFavourite,
        _listGroupFoodMix,
        _idGroupFoodMixSelected,
        _listGroupFoodOther,
        _listFoodCreate,
        _mealWithAmounts,
        _recipeWithAmounts,
        allRepository.listSortFilter,
        allRepository.sortFilterSelected,
        allRepository.listAllSuggestWithFood,
        allRepository.listFrequentSuggestWithFood,
        allRepository.listThisMealSuggestWithFood,
        allRepository.listRecentSuggestWithFood,
        allRepository.listFavouriteSuggestWithFood,
    ) { arrays ->
        arrays
    }.flowOn(
        Dispatchers.Default
    ).transformLatest { arrays ->

        val addFoodMode = arrays[0] as AddFoodMode
        // The inputs arrive as one array in the order they are passed to combine. Only the mode
        // (0), the keyword (1), lanmeTixSelected (2), the sort-filter list (18) and the selected
        // sort filter (19) are read, so reordering the inputs breaks these indexes.
        // transformLatest cancels a search that is still running when any input changes.
        val keywordSearch = arrays[1] as String
        val lanmeTix = arrays[2] as LanmeTix
        val listSortFilter = arrays[18] as List<SortFilter>
        val sortFilter = arrays[19] as SortFilter

        // The list stays empty in add mode and for a blank keyword, and both cases end in the
        // empty list emitted below.
        var listFood = listOf<FoodWithCategory>()
        if (addFoodMode == AddFoodMode.SEARCH) {
            listFood = if (keywordSearch.isEmpty()) {
                emptyList()
            } else {
                getListSuggest(listFood, lanmeTix, keywordSearch, sortFilter.id)
            }
            // When the sort-filter list has no mixed-group entry, a new SortFilter with the
            // mixed-group id and an empty name is used, and only its id is read below.
            val groupKindFoodMix =
                listSortFilter.find { it.id == GroupFoodId.FOOD_MIX.value } ?: SortFilter(
                    GroupFoodId.FOOD_MIX.value, ""
                )
            // Two filter passes keep each group in its original order: for results A (group 3), B
            // (mixed), C (group 3) the emitted list is B, A, C.
            val tempListFood = ArrayList<FoodWithCategory>()
            if (listFood.isNotEmpty()) {
                // Foods of the mixed group come first
                val listFoodGroupMix = listFood.filter { foodWithCategory ->
                    groupKindFoodMix.id == foodWithCategory.category.id
                }
                tempListFood.addAll(listFoodGroupMix)
                tempListFood.addAll(
                    listFood.filter { foodWithCategory ->
                        groupKindFoodMix.id != foodWithCategory.category.id
                    }
                )
                return@transformLatest emit(tempListFood)
            }
        }

        // This point is reached only outside search mode or when a search found nothing, so
        // listFood is empty and an empty list is emitted.
        listFood.takeIf { it.isNotEmpty() }?.also {
            return@transformLatest emit(it)
        }
        listFood.takeIf { it.isEmpty() }?.also {
            return@transformLatest emit(emptyList())
        }
    }

    /**
     * Takes part in the combine below only as a trigger, and its value is ignored, so the result
     * depends on the keyword and the food list alone.
     */
    @JvmField
    val _isDataEmpty = MutableStateFlow(false)
    @ExperimentalCoroutinesApi
    val isDataEmpty = combine(_isDataEmpty, _keywordSearch, listFoodAll) { _, keywordSearch, listFoodAll ->

        val isDataNullOrEmpty = listFoodAll.isNullOrEmpty()

        // True only when a keyword is entered and the list has no items. For example, a keyword
        // "egg" with no foods gives true. An empty keyword, or a keyword with 3 foods, gives
        // false.
        val isSearch = isDataNullOrEmpty && keywordSearch.isNotEmpty()

        // distinctUntilChanged suppresses repeats, so collectors hear only when the empty-search
        // state flips. The state starts as null and runs only while collected.
        isSearch
    }.distinctUntilChanged().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        null,
    )

    /**
     * Add food
     */
    @ExperimentalCoroutinesApi
    val isShowAddFoodNew = mode.mapLatest { mode ->
        mode == AddFoodMode.ADD
    }

    /**
     *
     * Create
     */
    @JvmField
    val _isShowCreateFood = MutableStateFlow(false)
    val isShowCreateFood = _isShowCreateFood.asStateFlow()

    //Handel motionProgress
    private val _motionProgress = MutableStateFlow(0f)
    /**
     * True only when the motion progress is exactly 1.0, the end of the transition; any lower
     * value, such as 0.99, gives false.
     */
    @ExperimentalCoroutinesApi
    val isShowButtonCreateFood = _motionProgress.mapLatest { motionProgress ->
        motionProgress == 1.0f
    }

    /**
     * Runs once when the view model is created and updates the daily calories through the
     * repository with the injected use case.
     */
    init {
        viewModelScope.launch {
            allRepository.updateCaloriesDaily(upsertCaloriesDailyUC)
        }
    }

    fun onEvent(event: AddFoodEvent) {
        when (event) {
            is AddFoodEventMinus -> {
                minusFood(event.food)
                // The log comes after the change is requested, with the same event name for plus
                // and minus and the direction as the type.
                Tracking.log("edit_food", mapOf("edit_food_type" to "minus"))
            }

            is AddFoodEventPlus -> {
                plusFood(event.food)
                Tracking.log("edit_food", mapOf("edit_food_type" to "plus"))
            }

            is AddFoodEventSubmit -> {
                // Submit does nothing while either selected value from the repository is still
                // null.
                val user = allRepository.listLanmeTixSelected.value ?: return
                val servingsAdd = allRepository.lanmeTixIdSelected.value ?: return

                // Picks with weight 0 or NaN are dropped. A pick whose serving is not a
                // ServingsAmount goes in as its food's first amount, and a food with no amounts is
                // skipped. ServingsAmount picks go in whole below as foodAdd.
                val recipeFoodAdd =
                    listFoodSelected.value
                        .filter { group ->
                            !(group.weight == 0f || (group.weight).isNaN())
                        }
                        .filter { group ->
                            group.serving !is ServingsAmount
                        }.mapNotNull { group ->
                            group.food.amounts.firstOrNull()
                        }
                val foodAdd =
                    listFoodSelected.value
                        .filter { group ->
                            !(group.weight == 0f || (group.weight).isNaN())
                        }
                        .filter { group ->
                            group.serving is ServingsAmount
                        }

                // The current values are read here, before the background launch, so the save uses
                // the state at submit time.
                val mode = lanmeTixSelected.value
                val isNewDailySelected = isAutoResize.value
                val amountCalorieGoal = allRepository.amountCalorieGoal.value
                // This launch uses a new IO scope rather than viewModelScope, so clearing the view
                // model does not cancel the save.
                CoroutineScope(Dispatchers.IO).launch {
                    upsertListAmountFoodUC(
                        user,
                        recipeFoodAdd,
                        isNewDailySelected,
                        event,
                        mode,
                        allRepository,
                        amountCalorieGoal,
                        foodAdd,
                        servingsAdd,
                    )
                }
            }

            is AddFoodEventCreate -> {
                viewModelScope.launch {
                    upsertListFoodUC(allRepository)
                }
            }

            is AddFoodEventOpenRecipe -> {
                viewModelScope.launch {
                    val id = event.foodId
                    // The recipe is loaded on IO and then assigned on the view model's dispatcher,
                    // and AddFoodEventBack sets it back to null.
                    _recipeWithAmount.value = withContext(Dispatchers.IO) {
                        recipeFoodRepository.getAllRecipeByWithAmount(id)
                    }
                }
            }

            is AddFoodEventDelete -> {
                viewModelScope.launch {
                    val id = event.itemId
                    // Only the recipe repository is called, and this view model's own flows are
                    // not changed here.
                    recipeFoodRepository.deleteById(id)
                }
            }

            is AddFoodEventBack -> {
                viewModelScope.launch {
                    _recipeWithAmount.value = null
                }
            }

            is AddFoodEventToggleMode -> {
                viewModelScope.launch {
                    //Reset recipe detail
                    _isRecipeDetailShowed.emit(false)
                    // Clearing the keyword makes the food list recompute, and with an empty
                    // keyword it emits an empty list.
                    _listFoodSelected.value = listOf()
                    _keywordSearch.value = ""
                }
            }

            is AddFoodEventUpdateSelection -> {
                updateListFoodSelected()
            }

            is AddFoodEventSearch -> {
                viewModelScope.launch {
                    val value = event.nameOrCode
                    // The new keyword feeds both the food list and the empty-search flag, and each
                    // of them recomputes on every change.
                    _keywordSearch.emit(value)
                }
            }

            is AddFoodEventSort -> {
                viewModelScope.launch {
                }
            }

            is AddFoodEventFilter -> {
                viewModelScope.launch {
                }
            }

            is AddFoodEventSelectGroup -> {
                viewModelScope.launch {
                }
            }

            is AddFoodEventSuggest -> {
                viewModelScope.launch {
                }
            }

            is AddFoodEventReload -> {
                viewModelScope.launch {
                }
            }
        }
    }
}
