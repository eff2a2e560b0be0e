/*
 * Holds the state of the recipe editor. The ingredient rows, the text query, the chosen group and
 * the serving value live in mutable state flows that onEvent writes. Derived flows recompute
 * nutrient totals, search matches and the save flag from those flows. Food groups stream from the
 * repository, are filtered to the user's country and are turned into selectable mixes. Each event
 * is handled in its own coroutine on viewModelScope. To edit an existing recipe, loadRecipe fills
 * the input states from the stored meal and replaces the ingredient list last.
 */
package app.createrecipe

import kotlinx.coroutines.flow.SharingStarted.Companion.Eagerly
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.addfood.viewmodel.MealFoodItemBuilder
import repository.AllRepository
import app.calories2.LocalRecipeFoodRepository
import r7.CreateRecipeFoodUseCase
import r7.UpdateRecipeFoodUseCase
import app.notification2.UnitConverter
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
import kotlinx.coroutines.CoroutineScope
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations.RecipeWithAmounts

/**
 * Extends MealFoodItemBuilder, whose buildFoodItem, buildAmountItems, buildRecipeItem,
 * updateFoodAmount, context and getCountryCode this class calls; the two use cases are public
 * properties and are not called here.
 */
open class CreateRecipeViewModel (
    application: Application, allRepository: AllRepository,
    val createRecipeFoodUseCase: CreateRecipeFoodUseCase,
    val updateRecipeFoodUseCase: UpdateRecipeFoodUseCase,
    recipeFoodRepository: LocalRecipeFoodRepository
) : MealFoodItemBuilder(application, recipeFoodRepository) {

    /**
     * Written by UpdateNameFoodEvent, and by loadRecipe with the recipe title; any change re-runs
     * the canSave check.
     */
    val searchKeywordState = MutableStateFlow("")
    val searchKeyword = searchKeywordState.asStateFlow()
    /**
     * Null until UpdateTopicFoodEvent sets a group or loadRecipe finds one; canSave stays false
     * while it is null.
     */
    val selectedGroupState = MutableStateFlow<GroupFoodSelected.Mix?>(null)
    val selectedGroup = selectedGroupState.asStateFlow()
    /**
     * Receives the previous nameState value each time a SearchFoodAllEvent replaces it.
     */
    var searchTopic = ""

    /**
     * Serves as the text query that combinedFoods matches against created food names;
     * SearchFoodAllEvent sets it.
     */
    val  nameState = MutableStateFlow("")
    val name = nameState.asStateFlow()

    // Food groups of the current country
    val allFoods = flow<Any?> {
        // Case 0 of FilteredFoodCollector keeps only groups whose country equals getCountryCode(),
        // ignoring case; Eagerly starts loading at construction, and the value is an empty list
        // until the first emission.
        allRepository.groupsWithFood.collect(FilteredFoodCollector(this, this@CreateRecipeViewModel, 0))
    }
        .stateIn(viewModelScope, Eagerly, emptyList<Any?>())

    // Selectable mixes built from those food groups
    val filteredFoods =
        flow<Any?> {
        // Reads allFoods, so it sees only country-filtered groups; case 1 builds an unselected Mix
        // for each group and drops groups for which createMix returns null.
        allFoods.collect(FilteredFoodCollector(this, this@CreateRecipeViewModel, 1))
        }
            .stateIn(viewModelScope, Eagerly, emptyList<Any?>())


    /**
     * Fed by UpdateServingSize with its servingSize value.
     */
    val totalCaloriesState = MutableStateFlow(0.0)

    /**
     * WhileSubscribed formats only while something collects it, and the value is an empty string
     * before the first result.
     */
    val totalCalories :StateFlow<String> =
        totalCaloriesState.mapLatest { cal -> "${UnitConverter.formatDouble(cal)}Cal" }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    /**
     * The ingredient rows; every summary, combinedFoods and canSave derive from it. Each change
     * must assign a new list, because a StateFlow skips a value equal to the current one.
     */
    val foodListState = MutableStateFlow<List<SelectedFood>>(emptyList())

    /**
     * WhileSubscribed(0) stops summing as soon as the last collector leaves; the value is null
     * until a first sum finishes.
     */
    val foodNutritionSummary = foodListState.mapLatest { food ->
        sumOf(CaloriesSumFunction(2, null), food)}
        .transformLatest { summary -> emit(summary) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), null)



    /**
     * Each summary below passes the whole list to one sum function; mapLatest cancels a sum still
     * running when a newer list arrives, and Eagerly keeps them live from construction, starting
     * at 0f.
     */
    val proteinSummary = foodListState.mapLatest { food ->
        sumOf(ProteinSumCalculator(2, null), food)
    }.stateIn(viewModelScope,Eagerly ,0f)

    val fatSummary = foodListState.mapLatest { food ->
        sumOf(FatSumFunction(2, null), food)
    }.stateIn(viewModelScope,Eagerly ,0f)

    val carbSummary = foodListState.mapLatest { food ->
        sumOf(CarbohydrateSumFunction(2, null), food)
    }.stateIn(viewModelScope,Eagerly ,0f)

    val fiberSummary = foodListState.mapLatest { food ->
        sumOf(FiberSumFunction(2, null), food)
    }.stateIn(viewModelScope,Eagerly ,0f)

    val sugarSummary = foodListState.mapLatest { food ->
        sumOf(CholesterolSumFunction(2, null), food)
    }.stateIn(viewModelScope,Eagerly ,0f)

    val sodiumSummary = foodListState.mapLatest { food ->
        sumOf(SodiumSumCalculator(2, null), food)
    }.stateIn(viewModelScope,Eagerly ,0f)

    val cholesterolSummary = foodListState.mapLatest { food ->
        sumOf(CholesterolSumFunction(2, null), food)
    }.stateIn(viewModelScope,Eagerly ,0f)
    val vitaminSummary = foodListState.mapLatest { food ->
        sumOf(VitaminARaeSumFunction(2, null), food)
    }.stateIn(viewModelScope,Eagerly ,0f)
    val mineralSummary = foodListState.mapLatest { food ->
        sumOf(VitaminCSumFunction(2, null), food)
    }.stateIn(viewModelScope,Eagerly ,0f)
    val energySummary = foodListState.mapLatest { food ->
        sumOf(VitaminESumFunction(2, null), food)
    }.stateIn(viewModelScope,Eagerly ,0f)
    val waterSummary = foodListState.mapLatest { food ->
        sumOf(CalciumSumFunction(2, null), food)
    }.stateIn(viewModelScope,Eagerly ,0f)
    val sugarAddedSummary = foodListState.mapLatest { food ->
        sumOf(IronSumFunction(2, null), food)
    }.stateIn(viewModelScope,Eagerly ,0f)
    val saturatedFatSummary = foodListState.mapLatest { food ->
        sumOf(PotassiumSumCalculator(2, null), food)
    }.stateIn(viewModelScope,Eagerly ,0f)
    val transFatSummary = foodListState.mapLatest { food ->
        sumOf(ZincSumFunction(2, null), food)
    }.stateIn(viewModelScope,Eagerly ,0f)

    /**
     * Cold flow, so each collector runs its own combine. It emits only after all three sources
     * have a value, then yields the ingredient rows plus each created food whose name contains the
     * query, ignoring case. Matching happens only when both the query and the created-food list
     * are non-empty. With query "egg" and foods "Egg salad" and "Toast", only the Egg salad row is
     * added.
     */
    val combinedFoods = combine(
        nameState,
        allRepository.listFoodCreate,
        foodListState,
        ::Triple
    ).transformLatest { (recipeName, myFoods, logFoodAll) ->
        val logFoods = logFoodAll?.toMutableList() ?: mutableListOf<SelectedFood>()
            if (!recipeName.isNullOrEmpty() && !myFoods.isNullOrEmpty()) {
                // The map finishes before addAll runs, so each buildFoodItem call sees only the
                // ingredient rows, not earlier matches.
                logFoods.addAll(myFoods.filter { it.name.orEmpty().contains(recipeName, true) }.map { buildFoodItem(it, logFoods, it.name.orEmpty()) })
            }
            emit(logFoods)
        }

    /**
     * Holds the isEmpty flag of the last SetDataEmpty event.
     */
    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()
    /**
     * The result depends only on selectedGroup; the other inputs just re-trigger the check.
     * Kept eagerly: MealSaveJob reads its value and no screen collects it.
     */
    val canSave = combine(
        searchKeywordState,
        selectedGroup,
        totalCaloriesState,
        foodListState
    ) { name, group, total, foodList ->
        if(group!=null) true
        else false
    }.stateIn(viewModelScope, Eagerly, false)

    // One-off event streams
    val uiEvents = MutableSharedFlow<UiEvent>()

    /**
     * With no replay or buffer, an emit suspends until every subscriber takes the value; the value
     * is lost when no one is collecting.
     */
    val  navigationEvents = MutableSharedFlow<SelectedFood>()

    /**
     * Holds the meal of the recipe being edited, and stays null until loadRecipe runs.
     */
    val errorState = MutableStateFlow<MealWithAmounts?>(null)


    /**
     * Dispatches by the event's concrete type, and EmptyEvent is matched as a single object. Each
     * branch launches its own coroutine, so a suspending handler such as loadRecipe or saveRecipe
     * may still be running when later events change the same states.
     */
    fun onEvent(event: MealSource) {
        when (event) {

            is UpdateFoodEvent ->{
                viewModelScope.launch {
                    loadRecipe(event.foodSelected)
                }
            }
            is AddFoodEvent ->{
                viewModelScope.launch {
                    MealAmountListBuilder(this@CreateRecipeViewModel, event)()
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
                    removeFood(event.foodSelected)
                }
            }
            is SearchFoodAllEvent ->{
                viewModelScope.launch {
                    // The old query goes to searchTopic before the new keyword replaces it; the
                    // new keyword re-runs the combinedFoods match.
                    searchTopic = nameState.value; nameState.value = event.keyword
                }
            }
            is UpdateNameFoodEvent -> {
                viewModelScope.launch {
                    searchKeywordState.value = event.name
                }
            }
            is UpdateTopicFoodEvent -> {
                viewModelScope.launch {
                    selectedGroupState.value = event.groupFood
                }
            }

            is UpdateServingSize -> {
                viewModelScope.launch {
                    totalCaloriesState.value = event.servingSize
                }
            }

            is SetDataEmpty -> {
                viewModelScope.launch {
                    loadingState.value = event.isEmpty
                }
            }
            EmptyEvent -> {
                viewModelScope.launch {
                    saveRecipe()
                }
            }
        }
    }

    /**
     * Alias of onEvent for callers that send events.
     */
    fun sendEvent(event: MealSource) = onEvent(event)

    /**
     * Runs one of the sum functions (CaloriesSumFunction, ProteinSumCalculator, ...) over [foods].
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun sumOf(function: Any, foods: List<SelectedFood>): Float =
        (function as suspend (List<SelectedFood>) -> Float)(foods)

    /**
     * One row per food of [meal].
     */
    fun buildFoodList(meal: MealWithAmounts, selected: List<SelectedFood>): List<SelectedFood> =
        buildAmountItems(meal, selected.toMutableList())

    /**
     * The row of a saved recipe as the add-food lists show it.
     */
    fun toSelectedFood(recipe: RecipeWithAmounts, selected: List<SelectedFood>, nameQuery: String?): SelectedFood =
        buildRecipeItem(recipe, selected.toMutableList(), nameQuery)

    /**
     * A recipe opened for editing: its id, name, group, servings and ingredients.
     */
    private suspend fun loadRecipe(item: SelectedFood) {
        val meal = item.mealWithAmounts
        // Stores the loaded meal before the other states change.
        errorState.value = meal
        searchKeywordState.value = meal.mealFood.title
        // Rebuilds a Mix from each loaded group, flagging the recipe's group as selected, and
        // keeps the one whose id equals the meal's idGroup. It is null if allFoods has not loaded
        // yet or the group is from another country, and canSave then stays false.
        selectedGroupState.value = (allFoods.value as List<*>).filterIsInstance<GroupWithFood>()
            .mapNotNull { GroupFoodSelected.Mix.createMix(context, it.groupFood.id, it.groupFood.rootGroup, it.groupFood.id == meal.mealFood.idGroup) }
            .firstOrNull { it.id == meal.mealFood.idGroup }
        ServingSizeLoader(this, item)()
        // The assignment replaces any ingredients already listed.
        foodListState.value = buildFoodList(meal, emptyList())
    }

    /**
     * Takes every food of [item] out of the ingredients.
     */
    private fun removeFood(item: SelectedFood) {
        // Only the first amount of each row is checked: an item holding foods 3 and 5 removes
        // every row whose first amount is food 3 or 5.
        val ids = item.mealWithAmounts.amounts.map { it.food.id }
        foodListState.value = foodListState.value.filterNot { it.mealWithAmounts.amounts.firstOrNull()?.food?.id in ids }
    }

    /**
     * updateFoodAmount comes from MealFoodItemBuilder and receives the launching coroutine scope.
     */
    private fun CoroutineScope.subtractFood(item: SelectedFood) = updateFoodAmount(this, item)

    /**
     * AddMealAmountJob is built with this view model and the item, then invoked with the launching
     * scope.
     */
    private suspend fun CoroutineScope.addFood(item: SelectedFood) = AddMealAmountJob(this@CreateRecipeViewModel, item)(this)

    private suspend fun saveRecipe() = MealSaveJob(this)()
}
