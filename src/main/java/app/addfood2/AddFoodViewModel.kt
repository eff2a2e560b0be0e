package app.addfood2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.addfood.viewmodel.MealFoodItemBuilder
import app.calories2.LocalRecipeFoodRepository
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import r7.CreateMealFoodUseCase
import r7.UpdateMealFoodUseCase
import repository.AllRepository

/**
 * The view model of create meal (CreateMealFragment and its pages): the meal's name, group and
 * chosen foods, saved as a new meal or over the meal being edited.
 */
open class AddFoodViewModel(
    application: Application,
    val allRepository: AllRepository,
    val createMealFoodUC: CreateMealFoodUseCase,
    val updateMealFoodUC: UpdateMealFoodUseCase,
    recipeFoodRepository: LocalRecipeFoodRepository,
) : MealFoodItemBuilder(application, recipeFoodRepository) {

    /**
     * The chosen foods, one amount each, the newest first.
     */
    val _selectedFoods = MutableStateFlow<List<SelectedFood>>(emptyList())
    val selectedFoods: MutableStateFlow<List<SelectedFood>> get() = _selectedFoods

    /**
     * The meal's name.
     */
    val _keywordState = MutableStateFlow("")
    val keywordState: StateFlow<String> = _keywordState.asStateFlow()
    val nameFlow: StateFlow<String> get() = keywordState

    /**
     * The name as it stood when a food was last added.
     */
    var keyword = ""

    /**
     * The food search text, and the one before it.
     */
    val _searchKeyword = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchKeyword.asStateFlow()
    var lastSearchKeyword = ""

    val _isSavingState = MutableStateFlow(false)

    /**
     * The meal being edited; null for a new meal.
     */
    val _pendingMessage = MutableStateFlow<MealWithAmounts?>(null)
    val pendingMessage: StateFlow<MealWithAmounts?> = _pendingMessage.asStateFlow()

    val _selectedGroupState = MutableStateFlow<GroupFoodSelected.Mix?>(null)
    val selectedGroupFlow: StateFlow<GroupFoodSelected.Mix?> = _selectedGroupState.asStateFlow()

    /**
     * The food groups of the user's country.
     */
    val groupFoods: StateFlow<List<GroupWithFood>> = allRepository.groupsWithFood
        .map { list -> list.filter { it.groupFood.country.equals(getCountryCode(), ignoreCase = true) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Those groups as the topic popup offers them, the chosen one marked.
     */
    val mixedFoods: StateFlow<List<GroupFoodSelected.Mix>> = combine(groupFoods, selectedGroupFlow) { groups, selected ->
        groups.mapNotNull {
            GroupFoodSelected.Mix.createMix(context, it.groupFood.id, it.groupFood.rootGroup, it.groupFood.id == selected?.id)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * A meal can be saved once it has a name, a group and at least one food.
     */
    val isValid: StateFlow<Boolean> = combine(keywordState, selectedGroupFlow, _selectedFoods) { name, group, foods ->
        name.trim().isNotEmpty() && group != null && foods.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The chosen foods as the overview's paged list shows them.
     */
    @JvmField
    val fragmentStateFlow: Flow<PagingData<SelectedFood>> = _selectedFoods.map { PagingData.from(it) }

    /**
     * The food picker's rows (AddFoodMealFragment): the stored foods whose name holds the search
     * text (every one while it is blank), each marked, with its amount, when it is in the meal.
     */
    val searchFoods: StateFlow<List<SelectedFood>> = combine(searchQuery, allRepository.sortedFoodsFlow, _selectedFoods) { keyword, foods, selected ->
        foods.filter { it.name.contains(keyword.trim(), ignoreCase = true) }
            .map { buildFoodItem(it, selected.toMutableList(), "") }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Messages to show.
     */
    val effects = MutableSharedFlow<String>()

    /**
     * The saved meal, handed back to add-food.
     */
    val navigation = MutableSharedFlow<SelectedFood>()

    /**
     * The row of a saved meal as the add-food lists show it.
     */
    fun buildSelectedFood(meal: MealWithAmounts, selected: List<SelectedFood>, nameQuery: String?): SelectedFood =
        buildMealAmountItem(meal, selected.toMutableList(), nameQuery)

    /**
     * One row per food of [meal].
     */
    fun selectedGroupsOf(meal: MealWithAmounts, selected: List<SelectedFood>): List<SelectedFood> =
        buildAmountItems(meal, selected.toMutableList())

    fun send(event: FoodEvent) = onEvent(event)

    /**
     * Each event runs in its own coroutine of viewModelScope.
     */
    fun onEvent(event: FoodEvent) {
        when (event) {
            is AddFoodEvent -> viewModelScope.launch { AddMealAmountsJob(this@AddFoodViewModel, event).run() }
            // A meal opened for editing: its id, name, group and foods
            is UpdateFoodEvent -> {
                val meal = event.foodSelected.mealWithAmounts
                viewModelScope.launch { _pendingMessage.value = meal }
                viewModelScope.launch { _keywordState.value = meal.mealFood.title }
                viewModelScope.launch {
                    _selectedGroupState.value = groupFoods.value
                        .mapNotNull { GroupFoodSelected.Mix.createMix(context, it.groupFood.id, it.groupFood.rootGroup, it.groupFood.id == meal.mealFood.idGroup) }
                        .firstOrNull { it.id == meal.mealFood.idGroup }
                }
                viewModelScope.launch { _selectedFoods.value = selectedGroupsOf(meal, emptyList()) }
            }
            is RemoveFoodEvent -> viewModelScope.launch {
                val ids = event.foodSelected.mealWithAmounts.amounts.map { it.food.id }
                _selectedFoods.value = _selectedFoods.value.filterNot { it.mealWithAmounts.amounts.firstOrNull()?.food?.id in ids }
            }
            is PlusFoodEvent -> viewModelScope.launch { ReplaceMealFoodJob(this@AddFoodViewModel, event.foodSelected).run(this) }
            is MinusFoodEvent -> viewModelScope.launch { addMealFoodCoroutine(this@AddFoodViewModel, event.foodSelected) }
            is SearchFoodAllEvent -> viewModelScope.launch {
                lastSearchKeyword = _searchKeyword.value
                _searchKeyword.value = event.keyword
            }
            ClearSearchEvent -> viewModelScope.launch { _searchKeyword.value = "" }
            // The list's end: the server's next page for the search text (nothing without one).
            SearchMoreEvent -> viewModelScope.launch {
                if (searchQuery.value.isNotEmpty()) allRepository.search(searchQuery.value)
            }
            is UpdateNameFoodEvent -> viewModelScope.launch { _keywordState.value = event.name }
            is UpdateTopicFoodEvent -> viewModelScope.launch { _selectedGroupState.value = event.groupFood }
            is SetDataEmpty -> viewModelScope.launch { _isSavingState.value = event.isEmpty }
            SaveMealEvent -> viewModelScope.launch { EmitMealResultJob(this@AddFoodViewModel).run() }
        }
    }
}
