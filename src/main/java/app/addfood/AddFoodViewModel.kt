/*
 * Holds the state behind the add-food screen and turns user actions into coroutines that change
 * it. Mutable flows for page, mode, search text, group selection, editing and progress, together
 * with repository flows, feed combined flows that collectors read as StateFlows. onEvent hands
 * each GroupFoodAction to a helper object that gets this view model and runs in viewModelScope.
 * The one exception is adding to a meal, which snapshots the selection and runs on Dispatchers.IO.
 * Loading groups writes groupsState and selectedPositionState, which filteredFoods and then
 * screenState read.
 */
package app.addfood

import app.addfood.RefreshMenuIds as HandleBack
import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.AllRepository
import app.calories2.LocalRecipeFoodRepository
import app.addfood.MappedFlow as FoodListMapFlow
import app.addfood.CombinedFlow as FoodCombineFlow
import app.addfood.viewmodel.MealFoodAdjustCoroutine
import app.addfood.viewmodel.AdjustFoodAmountLambda
import app.analytics.logEvent
import app.selection.ui.MealFoodSource
import app.addfood.ChangeGroupFoodAll as ClearSelectionEvent
import app.addfood.ChangeGroupFoodMix as SetFoodGroup
import app.addfood.ApplyCount as ApplyFoodGroup
import app.addfood.ApplyMotionProgress as ApplyMotionValue
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import app.addfood.MotionProgressZeroCheck as ProgressMapper
import app.addfood.LoadFoodGroupsCoroutine as LoadSortedGroupsCoroutine

/**
 * application, repository and recipeFoodRepository are passed up to AddFoodViewModel2, and the two
 * use cases are kept as public properties.
 */
class AddFoodViewModel(
    application: Application,
    val repository: AllRepository,
    val upsertListAmountFood: usecase.UpsertListAmountFoodUseCase,
    val upsertCaloriesDaily: usecase.UpsertCaloriesDailyUseCase,
    recipeFoodRepository: LocalRecipeFoodRepository
) : addfood.AddFoodViewModel2(
    application,
    repository,
    recipeFoodRepository
) {

    /**
     * Mutable state here is public next to a read-only view, so helper objects handed this view
     * model can write it, as LoadFoodGroupsCoroutine does with groupsState. pageIndex starts at
     * page 0.
     */
    val pageIndexState = MutableStateFlow(0)
    val pageIndex: StateFlow<Int> = pageIndexState.asStateFlow()

    /**
     * The screen opens on AllDishesFilter; ChangeMode events are passed to ApplyData.
     */
    val modeState = MutableStateFlow<ui.addfood.ModeAll>(ui.addfood.AllDishesFilter)
    val mode: StateFlow<ui.addfood.ModeAll> = modeState.asStateFlow()

    /**
     * Empty until a SearchFoodAll event arrives; blank text makes visibleFoods report an empty
     * group instead of a search with no results.
     */
    val searchQueryState = MutableStateFlow("")
    val searchQuery: StateFlow<String> = searchQueryState.asStateFlow()

    val allFoods = repository.caloriesDailySelected

    /**
     * Empty until a ReloadGroups event runs LoadFoodGroupsCoroutine, which fills it with the
     * groups sorted by position.
     */
    val groupsState = MutableStateFlow<List<GroupFoodSelected.All>>(emptyList())

    /**
     * Eagerly starts collecting at construction and goes on without subscribers, so the value is
     * ready at once, starting from emptyList; recentFoodsPaged below works the same way.
     */
    val pagedFoods = FoodListMapFlow(repository.foods, this, 0)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val recentFoodsPaged = FoodListMapFlow(repository.recentFoods, this, 1)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Position of the selected group: null until groups load, and it stays null if none are built.
     */
    val selectedPositionState = MutableStateFlow<Int?>(null)

    /**
     * Built from the groups, the selected group, favourites and created foods; holds null until
     * its first value, and WhileSubscribed stops the upstream once nothing collects.
     */
    val filteredFoods = FoodCombineFlow(
        arrayOf<Flow<*>>(groupsState, selectedPositionState, repository.listFoodWithFavourite, repository.listFoodCreate),
        this,
        0
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Id of a single picked food; it is paired with pagedFoods to give foodsDisplay.
     */
    val selectedFoodIdState = MutableStateFlow<Int?>(null)

    val foodsDisplay = FoodCombineFlow(arrayOf<Flow<*>>(pagedFoods, selectedFoodIdState), this, 1)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Twenty-one sources go to the combining code as one positional array with mode 2, so
     * reordering these entries changes which value arrives where; null until the first value
     * arrives.
     */
    val screenState = (
        FoodCombineFlow(
            arrayOf<Flow<*>>(
                modeState,
                searchQueryState,
                mealSource,
                selectedItems,
                filteredFoods,
                repository.queryResultState,
                repository.queryStatusState,
                repository.remoteFoodsState,
                repository.remotePageState,
                repository.listFoodWithFrequent,
                repository.listFoodWithFavourite,
                repository.listFoodCreate,
                pagedFoods,
                selectedFoodIdState,
                recentFoodsPaged,
                repository.recipesState,
                repository.localFoods,
                repository.mealDailySelected,
                repository.userSelected,
                repository.unitsFlow,
                repository.mealWithAmounts
            ),
            this,
            2
        )
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Its value reaches visibleFoods as the flag that chooses between no message and a message.
     */
    val isEditingState = MutableStateFlow(false)

    /**
     * Worked cases: flag true with query "egg" gives true, flag true with query "  " gives false,
     * and flag false gives null whatever the query. mode and filteredFoods only retrigger the
     * check.
     */
    val visibleFoods = combine(isEditingState, modeState, filteredFoods, searchQueryState) { isEmpty, _, _, query ->
        // The empty list's message: null while the list has rows, true for a search that found
        // nothing, false for a group with nothing in it (offer to create a food).
        if (!isEmpty) null else query.isNotBlank()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /** The open tab with the groups of the "all" tab (null until they are built). */
    val modeWithFoods = combine(mode, filteredFoods) { mode, groups -> mode to groups }

    /**
     * Starts false and is exposed read-only as isLoading.
     */
    private val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()

    /**
     * Starts at 0f; progress turns each value into a Boolean.
     */
    val progressState = MutableStateFlow(0f)

    /** Whether the list shows its "create your own food" entry (SetShowCreateFoodCustom). */
    val showCreateFoodState = MutableStateFlow(false)

    /**
     * Not shared: each collector of progress runs its own mapping, once per emitted float.
     */
    val progress = progressState.map(ProgressMapper(2, null) as suspend (Float) -> Boolean)

    /**
     * The setup coroutine starts as soon as the view model exists, as a child of a viewModelScope
     * launch, so clearing the view model cancels it.
     */
    init {
        viewModelScope.launch {
            launchBody(ViewModelInitCoroutine(this@AddFoodViewModel, null))
        }
    }

    /**
     * Returns at once: each branch only starts a coroutine, except AddFood, which updates the
     * selection in place, and AddFoodToMeal, which may return early.
     */
    fun onEvent(event: GroupFoodAction) {
        when (event) {
            is ReloadEvent -> {
                viewModelScope.launch {
                    ReloadCountryData(this@AddFoodViewModel)(this)
                }
            }

            is RefreshEvent -> {
                viewModelScope.launch { RefreshPortions(this@AddFoodViewModel)(this) }
            }

            is SetDataEmpty -> {
                // Here launchBody starts the helper directly in viewModelScope, while other
                // branches wrap it in an extra launch; both run in the same scope.
                viewModelScope.launchBody(ApplyEmptyState(event, this@AddFoodViewModel, null))
            }

            is SetStateRecyclerView -> {
                viewModelScope.launchBody(ApplyRecyclerState(event, this@AddFoodViewModel, null))
            }

            is AddFood -> {
                // update retries when there is contention, so two AddFood events racing on
                // different threads both get added.
                selectedItems.update { it + event.foodSelected }
            }
            is ChangeMode -> {
                viewModelScope.launch {
                    launchBody(ApplyData(event, this@AddFoodViewModel, null))
                }
            }
            is ClearSelectionEvent -> {
                viewModelScope.launch {
                    launchBody(ApplyStateCount(event, this@AddFoodViewModel, null))
                }
            }
            is SearchFoodAll -> {
                viewModelScope.launch {
                    launchBody(ApplyText(event, this@AddFoodViewModel, null))
                }
            }
            is SetFoodGroup -> {
                viewModelScope.launchBody(ApplyFoodGroup(event, this@AddFoodViewModel, null))
            }
            is PlusEvent -> {
                val foodSelected = event.foodSelected
                viewModelScope.launch {
                    // The amount change runs in the background, so the selection may not reflect
                    // it yet when the event is logged below.
                    MealFoodAdjustCoroutine(
                        this@AddFoodViewModel,
                        foodSelected,
                        null
                    )(this)
                }
                // Logged when the event is dispatched, without waiting for the adjustment to
                // finish or succeed; MinusEvent does the same below.
                logEvent(
                    bundleOf(
                        "edit_food_type" to "plus"
                    ),
                    "edit_food"
                )
            }

            is MinusEvent -> {
                val foodSelected = event.foodSelected

                viewModelScope.launch {
                    AdjustFoodAmountLambda(
                        this@AddFoodViewModel,
                        foodSelected,
                        null
                    )(this)
                }

                logEvent(
                    bundleOf(
                        "edit_food_type" to "minus"
                    ),
                    "edit_food"
                )
            }

            is AddFoodToMeal -> {
                // With no meal foods or no selected budget id, the event is dropped without any
                // feedback.
                val mealFoods = repository.mealFoodsState.value ?: return
                val mealId =  repository.caloriesBudgetSelected.value ?: return
                // Foods with a set amount; dishes are passed on separately
                val amounts: List<TotalAmountMealFood> = selectedItems.value.filter {
                    // A row counts only if its caloriesBuy is non-zero and not NaN. Example: A
                    // (0), B (150, plain), C (NaN) and D (200, MealFoodSource) give amounts from B
                    // and dishes [D].
                    it.caloriesBuy != 0f && !it.caloriesBuy.isNaN() && it.type !is MealFoodSource
                }
                    .mapNotNull {
                        // Only the first amount of each food is passed on; a food with no amounts
                        // is dropped.
                        it.mealWithAmounts.amounts.firstOrNull()
                    }
                val dishes = selectedItems.value.filter {
                    it.caloriesBuy != 0f && !it.caloriesBuy.isNaN() && it.type is MealFoodSource
                }
                // The source, the autoResize flag and the date are read on the caller's thread
                // before launching, so the background work uses this snapshot even if they change
                // meanwhile.
                val mode: LanmeTix = mealSource.value
                val checked = autoResize.value
                val date = repository.dateSelected.value
                // Runs on Dispatchers.IO in a new scope, not viewModelScope, so it is not tied to
                // the view model's lifetime; the ArrayList copies keep later selection edits out
                // of it.
                CoroutineScope(Dispatchers.IO).launch {
                        launchBody(AddFoodsToMeal(
                            mealFoods,
                            ArrayList(amounts),
                            checked,
                            event,
                            mode,
                            this@AddFoodViewModel,
                            date,
                            ArrayList(dishes),
                            mealId, null)
                        )
                    }

                }

            is ReloadGroups -> {
                viewModelScope.launch {
                    // Rebuilds groupsState and may move selectedPositionState, which makes
                    // filteredFoods recompute.
                    LoadSortedGroupsCoroutine(this@AddFoodViewModel)(this)
                }
            }

            is SetShowCreateFoodCustom -> {
                viewModelScope.launch {

                    launchBody(ApplyShowCreateFood(event, this@AddFoodViewModel, null))

                }
            }
            is SetMealSelected -> {
                viewModelScope.launch { SetLanmeTixJob(event, this@AddFoodViewModel)(this) }
            }
            is UpdateMotionProgress -> {
                viewModelScope.launchBody(ApplyMotionValue(event, this@AddFoodViewModel, null))
            }
            is BackEvent -> {
                viewModelScope.launch {
                    HandleBack(this@AddFoodViewModel)(this)
                }
            }
        }
    }



}

/**
 * Starts a coroutine body written in Java as a SuspendLambda (the Apply* helpers, AddFoodsToMeal,
 * ViewModelInitCoroutine) in this scope; launch hands it its receiver and continuation.
 */
@Suppress("UNCHECKED_CAST")
private fun CoroutineScope.launchBody(body: (Any?, Any?) -> Any?) = launch(block = body as suspend CoroutineScope.() -> Unit)
