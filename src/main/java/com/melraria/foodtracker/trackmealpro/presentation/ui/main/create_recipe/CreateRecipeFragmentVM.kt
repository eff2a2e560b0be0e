/*
 * Builds a recipe from a name, a topic, a serving size and a list of selected foods, each held as
 * a StateFlow that onEvent updates. Grocery foods are grouped eagerly into topic lists. The
 * searchable food list and a paged view of the selection are rebuilt whenever the keyword or the
 * selection changes. Each replacement of the selection also recomputes one running total per
 * nutrient, summed over all selected items. Opening a food's detail attaches a callback that puts
 * the edited item back into the selection by id, and a save stores its result in _mealWithAmounts.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe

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
import q7.RecipeFoodRepository
import r7.CreateRecipeFoodUseCase
import r7.UpdateRecipeFoodUseCase
import r8.ClearRecipeSelectionEvent
import r8.CreateRecipeEvent
import r8.MinusRecipeFoodEvent
import r8.PlusRecipeFoodEvent
import r8.RecipeAmountChangedEvent
import r8.RecipeFoodDetailEvent
import r8.RecipeFoodSearchEvent
import r8.RecipeNameChangedEvent
import r8.RecipeServingEvent
import r8.RecipeTopicEvent
import r8.RemoveRecipeFoodEvent
import r8.SaveRecipeEvent

@HiltViewModel
open class CreateRecipeFragmentVM @Inject constructor(
    application: Application,
    private val allRepository: AllRepository,
    val createRecipeFoodUC: CreateRecipeFoodUseCase,
    val updateRecipeFoodUC: UpdateRecipeFoodUseCase,
    val recipeFoodRepository: RecipeFoodRepository
) : BaseFoodFragmentVM(application, recipeFoodRepository) {

    private val _nameFood = MutableStateFlow("")
    val nameFood = _nameFood.asStateFlow()

    /**
     * Chosen topic; it stays null until a RecipeTopicEvent arrives, and enableNext requires it.
     */
    private val _topicFood = MutableStateFlow<GroupFoodItem?>(null)
    val topicFood = _topicFood.asStateFlow()

    /**
     * Previous keyword, saved just before each search event replaces it.
     */
    var preSearch: String = ""
    private val _keywordSearch = MutableStateFlow("")
    val keywordSearch = _keywordSearch.asStateFlow()

    /**
     * The meal grocery flow is grouped with the recipe mapping and held eagerly, starting from an
     * empty list.
     */
    private val _listGroupFoodMix: StateFlow<List<GroupFoodItem>> =
        allRepository.groceryFoodOfMealsFlow
            .mapToRecipeGroupFlow(this)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = listOf()
            )

    /**
     * Topics for the recipe, derived from the grouped foods and kept hot from creation.
     */
    val listTopic = _listGroupFoodMix
        .combineToFilteredTopicListV2(this)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = listOf()
        )

    /**
     * Serving size of the recipe; zero means it is not set, and enableNext needs a value above
     * zero.
     */
    private val _servingSize = MutableStateFlow(0.0)

    /**
     * Shown as text only when positive: 2.5 gives "2.5", while 0.0 or a negative value gives an
     * empty string, so the field stays blank.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val servingSize = _servingSize
        .mapLatest { if (it > 0.0) it.toString() else "" }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ""
        )

    private val _listFoodSelected = MutableStateFlow<List<FoodSelected>>(listOf())

    /**
     * Each new selection becomes pager data for the recipe page. The earlier page flow is
     * cancelled when the selection changes, and the chain stops once nobody collects.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val listFoodSelectedPage = _listFoodSelected
        .mapLatest { it.getPagerData() }
        .flatMapLatest {
            (this.execGetFlow {
                it.fetchFlowOfRecipePage(this)
            })
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(0),
            initialValue = null
        )

    /**
     * The sum over the selection is computed as Double and then narrowed to Float: items of 120
     * and 80.5 calories give 200.5f, and an empty list gives 0f. It is recomputed only when the
     * list is replaced, not when servings change in place.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val caloriesUsed = _listFoodSelected.mapLatest { list ->
        list.sumOf { it.calories.toDouble() }.toFloat()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0f
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val carbUsed = _listFoodSelected.mapLatest { list ->
        list.sumOf { it.carb.toDouble() }.toFloat()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0f
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val proteinUsed = _listFoodSelected.mapLatest { list ->
        list.sumOf { it.protein.toDouble() }.toFloat()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0f
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val fatUsed = _listFoodSelected.mapLatest { list ->
        list.sumOf { it.fat.toDouble() }.toFloat()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0f
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val cholesterolUsed = _listFoodSelected.mapLatest { list ->
        list.sumOf { it.cholesterol.toDouble() }.toFloat()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0f
    )

    /**
     * Like the other totals, it is started eagerly, so the value is current even before the screen
     * collects it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val sodiumUsed = _listFoodSelected.mapLatest { list ->
        list.sumOf { it.sodium.toDouble() }.toFloat()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0f
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val fiberUsed = _listFoodSelected.mapLatest { list ->
        list.sumOf { it.fiber.toDouble() }.toFloat()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0f
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val vitaminAUsed = _listFoodSelected.mapLatest { list ->
        list.sumOf { it.vitaminA.toDouble() }.toFloat()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0f
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val vitaminCUsed = _listFoodSelected.mapLatest { list ->
        list.sumOf { it.vitaminC.toDouble() }.toFloat()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0f
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val vitaminEUsed = _listFoodSelected.mapLatest { list ->
        list.sumOf { it.vitaminE.toDouble() }.toFloat()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0f
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val calciumUsed = _listFoodSelected.mapLatest { list ->
        list.sumOf { it.calcium.toDouble() }.toFloat()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0f
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val ironUsed = _listFoodSelected.mapLatest { list ->
        list.sumOf { it.iron.toDouble() }.toFloat()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0f
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val potassiumUsed = _listFoodSelected.mapLatest { list ->
        list.sumOf { it.potassium.toDouble() }.toFloat()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0f
    )

    /**
     * Last of the totals; each one reads a single field of FoodSelected and follows the same sum
     * and recompute rules.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val zincUsed = _listFoodSelected.mapLatest { list ->
        list.sumOf { it.zinc.toDouble() }.toFloat()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0f
    )

    /**
     * Cold flow: every collector runs its own filter of recipe groceries by keyword and selection,
     * and the newest filtered result replaces the previous page flow.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val listFood = _keywordSearch
        .combineToFilteredRecipeFoodList(
            allRepository.groceryFoodsOfRecipeFlow,
            _listFoodSelected,
            this
        )
        .flatMapLatest {
            (execGetFlow {
                it.fetchFlowOfRecipePage(this)
            })
        }

    private val _isDataEmpty = MutableStateFlow(false)
    val isDataEmpty = _isDataEmpty.asStateFlow()

    /**
     * Needs all four conditions: a name, a topic, a serving size above zero and at least one food.
     * With a serving size of 0.0 it stays false even if the rest is filled in.
     */
    val enableNext = combine(
        _nameFood,
        topicFood,
        _servingSize,
        _listFoodSelected
    ) { nameFood, topicFood, servingSize, listFoodSelected ->
        nameFood.isNotEmpty() && topicFood != null && servingSize > 0.0 && listFoodSelected.isNotEmpty()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = false
    )

    /**
     * Has no replay, so an error, or the empty string that clears it, is dropped when nothing is
     * collecting.
     */
    val errorMess = MutableSharedFlow<String?>()
    val createFoodSuccess = MutableSharedFlow<String>()

    /**
     * Holds the last recipe from a SaveRecipeEvent whose result succeeded and was not null.
     */
    val _mealWithAmounts = MutableStateFlow<MealWithAmounts?>(null)

    /**
     * Decrements servings in place, or removes the item once it is at one or fewer: 2 becomes 1,
     * and the next minus removes it. The list is replaced only on removal, so the nutrient totals
     * change then and not on a plain decrement.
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
     * Adds one serving to the shared item without emitting a new list, so the totals and
     * enableNext stay as they were.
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

    fun onEvent(event: CreateRecipeEvent) {
        when (event) {
            is RecipeFoodSearchEvent -> {
                // The old keyword is kept in preSearch before the new one is set, and the second
                // step runs only if the first one succeeded.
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
            is RecipeTopicEvent -> {
                viewModelScope.launch {
                    execSuspend {
                        _topicFood.value = event.topic
                    }
                }
            }
            is RecipeFoodDetailEvent -> {
                viewModelScope.launch {
                    execSuspend {
                        // Details are looked up by foodId. A missing id, a lookup with no value or
                        // a thrown error all give an empty list.
                        val list = execSuspend {
                            if (event.foodSelected.foodId != null) {
                                recipeFoodRepository.getRecipeFoodById(event.foodSelected.foodId).getOrNull()?.toRecipeFoodDetailEntry() ?: listOf()
                            } else listOf()
                        }.getOrDefault(listOf())
                        // Marks the event as an update and attaches the selected item with the
                        // same hash, or null, before navigating.
                        event.type = FoodDetailType.UPDATE
                        event.preFoodSelect = _listFoodSelected.value.find {
                            it.foodHash == event.foodSelected.foodHash
                        }
                        // Called with the edited item, which is appended if no selected item
                        // shares its id and otherwise replaces the one that does. The callback
                        // returns true, or false for null.
                        event.updateFoodSelect = object : UpdateFoodSelect {
                            override fun updateFoodSelect(foodSelected: FoodSelected?): Boolean? {
                                foodSelected?.run {
                                    _listFoodSelected.update {
                                        val haveItem = _listFoodSelected.value.any {
                                            it.id == foodSelected.id
                                        }

                                        if (!haveItem) it.toMutableList().apply {
                                            add(foodSelected)
                                        }
                                        else it.map {
                                            if (it.id == foodSelected.id) foodSelected else it
                                        }
                                    }
                                    return true
                                }
                                return false
                            }
                        }
                        // Opens the recipe food detail with amount 1 and servings 0, passing the
                        // loaded entries as varargs.
                        event.navigator.navigationToRecipeFoodDetail(
                            event = event,
                            amountInit = 1f,
                            servingInit = 0f,
                            groupNutritionEntryList = *list.toTypedArray()
                        )
                    }
                }
            }
            is RecipeAmountChangedEvent -> {
                viewModelScope.launch {
                    execSuspend {
                        event.result.onSuccess {
                            errorMess.emit("")

                            // An update writes servings onto the earlier selected item in place. A
                            // new item gets the servings and is appended only if no equal item is
                            // in the list yet, so a food added twice appears once.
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
            is RemoveRecipeFoodEvent -> {
                // Removes every entry equal to the given food and emits the shorter list, which
                // recomputes every nutrient total.
                viewModelScope.launch {
                    execSuspend {
                        _listFoodSelected.update { _ ->
                            _listFoodSelected.value.filterNot { it == event.foodSelected }
                        }
                    }
                }
            }
            is PlusRecipeFoodEvent -> {
                plusFood(event.foodSelected)
            }
            is MinusRecipeFoodEvent -> {
                minusFood(event.foodSelected)
            }
            is RecipeNameChangedEvent -> {
                viewModelScope.launch {
                    execSuspend {
                        _nameFood.value = event.nameMeal
                    }
                }
            }
            is RecipeServingEvent -> {
                // Any value is stored, but only a positive one appears in servingSize and enables
                // Next.
                viewModelScope.launch {
                    execSuspend {
                        _servingSize.value = event.servingSize
                    }
                }
            }
            is SaveRecipeEvent -> {
                // A success clears the error with an empty string and keeps a non-null recipe; a
                // failure emits its message, which may be null.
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
            // Empties the selection, so every total drops to 0f and enableNext turns false.
            ClearRecipeSelectionEvent -> {
                viewModelScope.launch {
                    execSuspend {
                        _listFoodSelected.update { _ ->
                            listOf()
                        }
                    }
                }
            }
        }
    }

}
