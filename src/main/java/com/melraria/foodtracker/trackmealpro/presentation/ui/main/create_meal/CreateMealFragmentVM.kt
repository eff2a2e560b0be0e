/*
 * Holds the state of a meal being built as StateFlows: its name, topic, search keyword and list of
 * selected foods, all changed through onEvent. Grocery and recipe foods from the repository are
 * collected eagerly into group lists. The searchable food list and a paged view of the selection
 * are rebuilt whenever the keyword or the selection changes. Detail events let a food be edited
 * and put back into the selection by id. A save stores a MealWithAmounts, and a submit fills it
 * with the selection, name and topic before calling createFood, so a save must come first.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal

import android.app.Application
import androidx.lifecycle.viewModelScope
import b8.FoodSelected
import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseFoodFragmentVM
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.AllRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import o8.AmountChangedEvent
import o8.ClearSelectionEvent
import o8.CreateMealEvent
import o8.FoodDetailEvent
import o8.FoodSearchEvent
import o8.MinusFoodEvent
import o8.NameChangedEvent
import o8.PlusFoodEvent
import o8.RemoveFoodEvent
import o8.SaveMealEvent
import o8.SubmitMealEvent
import o8.TopicSelectedEvent
import q7.RecipeFoodRepository
import r7.CreateMealFoodUseCase
import r7.UpdateMealFoodUseCase

@HiltViewModel
open class CreateMealFragmentVM @Inject constructor(
    application: Application,
    private val allRepository: AllRepository,
    val createMealFoodUC: CreateMealFoodUseCase,
    val updateMealFoodUC: UpdateMealFoodUseCase,
    private val recipeFoodRepository: RecipeFoodRepository
) : BaseFoodFragmentVM(application, recipeFoodRepository) {

    /**
     * Meal name typed by the user; enableNext needs it to be non-empty.
     */
    private val _nameFood = MutableStateFlow("")
    val nameFood = _nameFood.asStateFlow()

    private val _topicFood = MutableStateFlow<GroupFood?>(null)
    val topicFood = _topicFood.asStateFlow()

    /**
     * Keyword that was current before the latest search event; it is set just before
     * _keywordSearch changes.
     */
    var preSearch: String = ""
    private val _keywordSearch = MutableStateFlow("")
    val keywordSearch = _keywordSearch.asStateFlow()

    /**
     * Collected eagerly, so the group list is filled before any screen subscribes; it starts empty
     * until the repository first emits.
     */
    private val _listGroupFoodMix: StateFlow<List<GroupFood>> =
        allRepository.groceryFoodOfMealsFlow
            .mapToGroupFlow(this)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = listOf()
            )

    private val _listGroupFoodOther: StateFlow<List<GroupFood>> =
        allRepository.recipeFoodsFlow
            .mapToRecipeGroupFlow(this)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = listOf()
            )

    /**
     * Topics offered for the meal, derived from the grouped meal foods and kept hot from creation.
     */
    val listTopic = _listGroupFoodMix
        .combineToFilteredTopicList(this)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = listOf()
        )

    /**
     * Foods picked for the meal. Adding or removing an item replaces the whole list, while serving
     * counts are changed in place on the items themselves.
     */
    private val _listFoodSelected = MutableStateFlow<List<FoodSelected>>(listOf())

    /**
     * Each new selection list becomes pager data, and flatMapLatest cancels the page flow of the
     * previous list. WhileSubscribed(0) stops the chain as soon as the last collector leaves, and
     * null means no page has arrived yet.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val listFoodSelectedPage = _listFoodSelected
        .mapLatest { it.getPagerData() }
        .flatMapLatest {
            (this.execGetFlow {
                it.fetchFlowOfPage(this)
            })
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(0),
            initialValue = null
        )

    /**
     * Not shared through stateIn, so each collector runs its own filter of grocery foods by
     * keyword and current selection. Each newer filtered result cancels the previous page flow.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val listFood = _keywordSearch
        .combineToFilteredFoodList(allRepository.groceryFoodsOfMealFlow, _listFoodSelected, this)
        .flatMapLatest {
            (execGetFlow {
                it.getPagerData().fetchFlowOfPage(this)
            })
        }

    private val _isDataEmpty = MutableStateFlow(false)
    val isDataEmpty = _isDataEmpty.asStateFlow()

    /**
     * True only when the name is not empty, a topic is chosen and at least one food is selected;
     * for example, a name and one food with no topic gives false.
     */
    val enableNext = combine(
        _nameFood, topicFood, _listFoodSelected
    ) { nameFood, topicFood, listFoodSelected ->
        nameFood.isNotEmpty() && topicFood != null && listFoodSelected.isNotEmpty()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = false
    )

    /**
     * Has no replay, so an error, or the empty string used to clear it, is dropped if nothing is
     * collecting when it is emitted.
     */
    val errorMess = MutableSharedFlow<String?>()
    val createFoodSuccess = MutableSharedFlow<String>()

    /**
     * Filled by SaveMealEvent and completed by SubmitMealEvent; it stays null until a save with a
     * non-null result arrives.
     */
    val _mealWithAmounts = MutableStateFlow<MealWithAmounts?>(null)

    /**
     * Lowers servings in place, or removes the item once it has one serving or fewer: 3 becomes 2,
     * and 1 removes the entry. Only the removal replaces the list, so a plain decrement does not
     * re-run flows built on _listFoodSelected.
     */
    private fun minusFood(foodSelected: FoodSelected) {
        viewModelScope.launch {
            execSuspend {
                foodSelected.apply {
                    if (numberOfServings > 1) {
                        numberOfServings -= 1
                    } else {
                        _listFoodSelected.update {
                            it.filterNot { item -> item == foodSelected }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one serving to the shared item without replacing the list, so enableNext and the paged
     * selection are not recomputed by this step.
     */
    private fun plusFood(foodSelected: FoodSelected) {
        viewModelScope.launch {
            execSuspend {
                foodSelected.apply {
                    numberOfServings += 1
                }
            }
        }
    }

    fun onEvent(event: CreateMealEvent) {
        when (event) {
            is FoodSearchEvent -> {
                viewModelScope.launch {
                    execSuspend {
                        preSearch = _keywordSearch.value
                    }.onSuccess {
                        execSuspend {
                            _keywordSearch.value = event.result
                        }
                    }
                }
            }
            is TopicSelectedEvent -> {
                viewModelScope.launch {
                    execSuspend {
                        _topicFood.value = event.topic
                    }
                }
            }
            is FoodDetailEvent -> {
                viewModelScope.launch {
                    execSuspend {
                        // Entries for the food are loaded by hash; a failed load gives an empty
                        // list, so navigation still goes ahead.
                        val list = execSuspend {
                            allRepository.getRecipeFoodEntries(event.foodHash)
                        }.getOrDefault(listOf())
                        // Marks the event as an update and attaches the already selected item with
                        // the same hash, or null when the food is not selected yet.
                        event.type = FoodDetailType.UPDATE
                        event.preFoodSelect = _listFoodSelected.value.find {
                            it.foodHash == event.foodHash
                        }
                        // The detail screen hands back its edited item here. An item whose id is
                        // already selected replaces that entry, and any other item is appended;
                        // the callback returns false only for null.
                        event.updateFoodSelect =
                            object : UpdateFoodSelect {
                                override fun updateFoodSelect(foodSelected: FoodSelected?): Boolean? {
                                    foodSelected?.let { event ->
                                        val shouldExistInList =
                                            _listFoodSelected.value.any { it.id == event.id }
                                        if (shouldExistInList) {
                                            _listFoodSelected.update {
                                                it.map { old ->
                                                    if (old.id == event.id) event else old
                                                }
                                            }
                                        } else {
                                            _listFoodSelected.update {
                                                it + event
                                            }
                                        }
                                        return true
                                    }
                                    return false
                                }
                            }
                        // Opens the detail screen with amount 1 and servings 0, passing the loaded
                        // entries spread as varargs.
                        event.navigator.navigationToFoodDetail(
                            event = event,
                            amountInit = 1f,
                            servingInit = 0f,
                            groupNutritionEntryList = *list.toTypedArray()
                        )
                    }
                }
            }
            is RemoveFoodEvent -> {
                // Removes every selected entry equal to the given food, so the equality of
                // FoodSelected decides what is removed.
                viewModelScope.launch {
                    execSuspend {
                        _listFoodSelected.update { _ ->
                            _listFoodSelected.value.filterNot { it == event.foodSelected }
                        }
                    }
                }
            }
            is PlusFoodEvent -> {
                plusFood(event.foodSelected)
            }
            is MinusFoodEvent -> {
                minusFood(event.foodSelected)
            }
            is NameChangedEvent -> {
                viewModelScope.launch {
                    execSuspend {
                        _nameFood.value = event.nameMeal
                    }
                }
            }
            is SaveMealEvent -> {
                // A success clears the error with an empty string and stores the meal when it is
                // not null; a failure emits its message.
                viewModelScope.launch {
                    execSuspend {
                        event.result.onSuccess {
                            errorMess.emit("")
                            it?.run {
                                _mealWithAmounts.value = this
                            }
                        }.onFailure {
                            errorMess.emit(it.message)
                        }
                    }
                }
            }
            is AmountChangedEvent -> {
                viewModelScope.launch {
                    execSuspend {
                        event.result.onSuccess {
                            errorMess.emit("")

                            // For an update, the servings go onto the previously selected item in
                            // place. Otherwise the new item gets them and is appended, unless an
                            // equal item is already selected.
                            if (event.type == FoodDetailType.UPDATE) {
                                event.preFoodSelected.apply {
                                    this.numberOfServings = it
                                }
                            } else {
                                val result = event.foodSelected.apply {
                                    numberOfServings = it
                                }
                                if (event.foodSelected !in _listFoodSelected.value) {
                                    _listFoodSelected.update { list ->
                                        list + result
                                    }
                                }
                            }
                        }.onFailure {
                            errorMess.emit(it.message)
                        }
                    }
                }
            }
            // Empties the selection, which also turns enableNext false.
            ClearSelectionEvent -> {
                viewModelScope.launch {
                    execSuspend {
                        _listFoodSelected.update { _ ->
                            listOf()
                        }
                    }
                }
            }
            is SubmitMealEvent -> {
                viewModelScope.launch {
                    _mealWithAmounts.update {
                        // Maps each selected food to its amount; foods that are equal collapse
                        // into one key, and the later one wins.
                        val listIngredients = _listFoodSelected.value.associate {
                            it to it.amount
                        }
                        // If no meal was saved, the copy is skipped, the value stays null and
                        // createFood receives null.
                        it?.copy(
                            listIngredients = listIngredients,
                            name = _nameFood.value
                        )?.apply {
                            topic = _topicFood.value?.name
                        }
                    }
                    createFood(_mealWithAmounts.value)
                }
            }
        }
    }

}
