package app.createrecipe

import Dc.A0_2
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.addfood.viewmodel.MealFoodItemBuilder
import repository.AllRepository as FoodSearchViewModel
import app.calories2.LocalRecipeFoodRepository
import app.meal.CreateRecipeFoodUseCase
import app.meal.MealRepositories
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

open class CreateRecipeViewModel (
    application: Application, allRepository: FoodSearchViewModel,
    private val createRecipeFoodUC: CreateRecipeFoodUseCase,
    private val updateRecipeFoodUC: MealRepositories,
    private val recipeFoodRepository: LocalRecipeFoodRepository
) : MealFoodItemBuilder(application, recipeFoodRepository) {

    private val searchKeywordState = MutableStateFlow("")
    val searchKeyword = searchKeywordState.asStateFlow()
    /**
     * Null means no group is chosen, which keeps canSave false.
     */
    private val selectedGroupState = MutableStateFlow<GroupFoodSelected.Mix?>(null)
    val selectedGroup = selectedGroupState.asStateFlow()
    var searchTopic = ""

    private val  nameState = MutableStateFlow("")
    val name = nameState.asStateFlow()

    // Food groups of the current country
    val allFoods = flow<Any?> {
        // Inside flow {}, this is the downstream collector, so every filtered list is emitted by
        // allFoods.
        allRepository.allFoodsFlow.collect(FilteredFoodCollector(this, this@CreateRecipeViewModel, 0))
    }
        .stateIn(viewModelScope, A0_2.a, emptyList<Any?>())

    // Selectable mixes built from those food groups
    val filteredFoods =
        flow<Any?> {
        // Built from allFoods rather than the repository, so mixes only come from current-country
        // groups and rebuild whenever that list changes.
        allFoods.collect(FilteredFoodCollector(this, this@CreateRecipeViewModel, 1))
        }
            .stateIn(viewModelScope, A0_2.a, emptyList<Any?>())


    val totalCaloriesState = MutableStateFlow(0.0)

    /**
     * "Cal" is appended with no space after the printed number; before the first mapping the value
     * is an empty string.
     */
    val totalCalories :StateFlow<String> =
        totalCaloriesState.mapLatest { cal -> "${cal.toPrettyPrint()}Cal" }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    private val foodListState = MutableStateFlow<List<SelectedFood>>(emptyList())

    /**
     * Starts as null, and WhileSubscribed(0) stops the upstream as soon as the last subscriber
     * leaves.
     */
    val foodNutritionSummary = foodListState.mapLatest { food ->
        NutritionSummary.valueGenerator(food)}
        .transformLatest { summary -> emit(summary) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), null)



    /**
     * Each summary recomputes on every foodListState change; mapLatest drops an unfinished sum
     * when a newer list arrives.
     */
    val proteinSummary = foodListState.mapLatest { food ->
        food.let { it.sumOfFloat{ item -> item.protein} }
    }.stateIn(viewModelScope,A0_2.a ,0f)

    val fatSummary = foodListState.mapLatest { food ->
        food.let { it.sumOfFloat{ item -> item.fat} }
    }.stateIn(viewModelScope,A0_2.a ,0f)

    val carbSummary = foodListState.mapLatest { food ->
        food.let { it.sumOfFloat{ item -> item.carbs} }
    }.stateIn(viewModelScope,A0_2.a ,0f)

    val fiberSummary = foodListState.mapLatest { food ->
        food.let { it.sumOfFloat{ item -> item.fiber} }
    }.stateIn(viewModelScope,A0_2.a ,0f)

    val sugarSummary = foodListState.mapLatest { food ->
        food.let { it.sumOfFloat{ item -> item.cholesterol} }
    }.stateIn(viewModelScope,A0_2.a ,0f)

    val sodiumSummary = foodListState.mapLatest { food ->
        food.let { it.sumOfFloat{ item -> item.sodium} }
    }.stateIn(viewModelScope,A0_2.a ,0f)

    val cholesterolSummary = foodListState.mapLatest { food ->
        food.let { it.sumOfFloat{ item -> item.fiber} }
    }.stateIn(viewModelScope,A0_2.a ,0f)
    val vitaminSummary = foodListState.mapLatest { food ->
        food.let { it.sumOfFloat{ item -> item.vitaminARae} }
    }.stateIn(viewModelScope,A0_2.a ,0f)
    val mineralSummary = foodListState.mapLatest { food ->
        food.let { it.sumOfFloat{ item -> item.vitaminC} }
    }.stateIn(viewModelScope,A0_2.a ,0f)
    val energySummary = foodListState.mapLatest { food ->
        food.let { it.sumOfFloat{ item -> item.vitaminE} }
    }.stateIn(viewModelScope,A0_2.a ,0f)
    val waterSummary = foodListState.mapLatest { food ->
        food.let { it.sumOfFloat{ item -> item.calcium} }
    }.stateIn(viewModelScope,A0_2.a ,0f)
    val sugarAddedSummary = foodListState.mapLatest { food ->
        food.let { it.sumOfFloat{ item -> item.iron} }
    }.stateIn(viewModelScope,A0_2.a ,0f)
    val saturatedFatSummary = foodListState.mapLatest { food ->
        food.let { it.sumOfFloat{ item -> item.potassium} }
    }.stateIn(viewModelScope,A0_2.a ,0f)
    val transFatSummary = foodListState.mapLatest { food ->
        food.let { it.sumOfFloat{ item -> item.zinc} }
    }.stateIn(viewModelScope,A0_2.a ,0f)

    /**
     * Cold flow: every collector runs its own combine, and each change to any of the three inputs
     * calls createRecipeFoodUC again.
     */
    val combinedFoods = combine(
        nameState,
        allRepository.foodsFlow,
        foodListState,
        ::Triple
    ).transformLatest { (recipeName, myFoods, logFoodAll) ->
        val logFoods = logFoodAll?.toMutableList() ?: mutableListOf<SelectedFood>()
            // With an empty name or no foods, only the selected foods are emitted.
            if (!recipeName.isNullOrEmpty() && !myFoods.isNullOrEmpty()) {
                val command = CreateRecipeFoodUseCase.Command(id = 0, name = recipeName)
                val createdFoods = createRecipeFoodUC(command, myFoods)
                logFoods.addAll(createdFoods)
            }
            emit(logFoods)
        }

    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()
    /**
     * The result depends only on selectedGroup; the other inputs just re-trigger the check.
     */
    val canSave = combine(
        searchKeywordState,
        selectedGroup,
        totalCaloriesState,
        foodListState
    ) { name, group, total, foodList ->
        if(group!=null) true
        else false
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // One-off event streams
    val uiEvents = MutableSharedFlow<UiEvent>()

    val  navigationEvents = MutableSharedFlow<String>()

    val errorState = MutableStateFlow<String?>(null)


    /**
     * Each event runs in its own viewModelScope coroutine, so onEvent returns before handling ends
     * and pending work is cancelled when the ViewModel is cleared.
     */
    fun onEvent(event: MealSource) {
        when (event) {

            is UpdateFoodEvent ->{
                viewModelScope.launch {
                    LoadCoordinator.onAmountChanged(event.foodSelected)
                }
            }
            is AddFoodEvent ->{
                viewModelScope.launch {
                    LoadCoordinator.onFoodSelected(event.foodSelected)
                }
            }


            is MinusFoodEvent->{
                viewModelScope.launch {
                    subtractFood(event.foodSelected)
                }
            }
            is PlusFoodEvent ->{
                viewModelScope.launch {
                    addFood(event.foodSelected)
                }
            }
            is RemoveFoodEvent ->{
                viewModelScope.launch {
                    LoadCoordinator.onFoodRemoved(event.foodSelected)
                }
            }
            is SearchFoodAllEvent ->{
                viewModelScope.launch {
                    LoadCoordinator.onSearchKeywordChanged(event.keyword)
                }
            }
            is UpdateNameFoodEvent -> {
                viewModelScope.launch {
                    LoadCoordinator.onNameChanged(event.name)
                }
            }
            is UpdateTopicFoodEvent -> {
                viewModelScope.launch {
                    LoadCoordinator.onGroupSelected(event.groupFood)
                }
            }

            is UpdateServingSize -> {
                viewModelScope.launch {
                    LoadCoordinator.weight(event.weight)
                }
            }

            is SetDataEmpty -> {
                viewModelScope.launch {
                    LoadCoordinator.loading(event.loading)
                }
            }
            // EmptyEvent triggers saving the recipe.
            EmptyEvent -> {
                viewModelScope.launch {
                    saveRecipe()
                }
            }
        }
    }
}
