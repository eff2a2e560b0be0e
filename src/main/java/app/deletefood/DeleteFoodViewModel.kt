/*
 * Keeps the meal's displayed foods and the picked foods as two state flows and derives screen
 * state from both. Events launch the matching handler class, and those handlers rewrite these
 * flows.
 */
package app.deletefood

import flow.SharingStrategies as A0_2
import flow.FlowOperators as w0_2
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.AppResources
import repository.AllRepository
import usecase.UpsertCaloriesDailyUseCase as MultiTypeHolder
import combine.CombineFlows as IndexedCombineFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.selection.ui.SelectedFood
import usecase.UpsertListAmountFoodUseCase as AppDependencies

open class DeleteFoodViewModel(
    application: Application,
    allRepository: AllRepository,
    upsertListAmountFoodUC: AppDependencies,
    upsertCaloriesDailyUC: MultiTypeHolder,
) : AppResources(application) {
    val repository = allRepository
    /**
     * Written by BuildMealAmounts; listed first so FoodSelectionMerge reads it as lists[0].
     */
    val _foods = MutableStateFlow(emptyList<SelectedFood>())
    /**
     * Toggled by ToggleFoodSelection; read as lists[1] to mark matching foods as selected.
     */
    val _selectedFoods = MutableStateFlow(emptyList<SelectedFood>())

    /**
     * Each combined pair of lists is turned into fresh PagingData by FoodSelectionMerge; the state
     * starts as null until the first pair arrives.
     */
    val uiState = w0_2.stateIn(
        w0_2.transformFlow(IndexedCombineFlow(arrayOf<Flow<List<SelectedFood>>>(_foods, _selectedFoods), 5)) { FoodSelectionMerge(it as Array<List<SelectedFood>>)(viewModelScope) },
        viewModelScope,
        A0_2.whileSubscribed(2, 0L),
        null,
    )

    /**
     * Shares the same two sources, combined with a different argument and without the paging step.
     */
    val summaryState = w0_2.stateIn(
        IndexedCombineFlow(arrayOf<Flow<List<SelectedFood>>>(_foods, _selectedFoods), 6),
        viewModelScope,
        A0_2.whileSubscribed(2, 0L),
        null,
    )

    /**
     * Work is launched in viewModelScope so it is cancelled with the ViewModel, except the delete
     * (SaveWaterCoroutine), which runs in the repository's scope: the screen leaves right after
     * confirming. Any unlisted event throws.
     */
    fun onEvent(event: AppComponent) {
        when (event) {
            is AddOrRemoveFood -> viewModelScope.launch(block = ToggleFoodSelection(this, event))
            is FoodConverters -> viewModelScope.launch(block = BuildMealAmounts(this))
            is SaveRecipeFoodsCoroutine -> viewModelScope.launch(block = SaveSelectedFoods(this))
            is SaveWaterCoroutine -> repository.scope.launch(block = DeleteSelectedFoods(this))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
