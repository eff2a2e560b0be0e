package app.deletefood

import Dc.A0_2
import Dc.w0_2
import android.app.Application
import androidx.lifecycle.viewModelScope
import base.AppResources
import repository.AllRepository as FoodSearchViewModel
import app.core.MultiTypeHolder
import app.flow2.IndexedCombineFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.selection.ui.SelectedFood
import usecase.AppDependencies

open class DeleteFoodViewModel(
    application: Application,
    allRepository: FoodSearchViewModel,
    upsertListAmountFoodUC: AppDependencies,
    upsertCaloriesDailyUC: MultiTypeHolder,
) : AppResources(application) {
    val repository = allRepository
    /**
     * _foods is rebuilt from the selected meal, and _selectedFoods changes through toggle events.
     */
    val _foods = MutableStateFlow(emptyList<SelectedFood>())
    val _selectedFoods = MutableStateFlow(emptyList<SelectedFood>())

    /**
     * uiState runs one more transform on the combined pair of lists. summaryState exposes the
     * combined result directly.
     */
    val uiState = w0_2.w(
        w0_2.x(IndexedCombineFlow(arrayOf<Flow<List<SelectedFood>>>(_foods, _selectedFoods), 5), Dc.U_2(9, null, this)),
        viewModelScope,
        A0_2.a(2, 0L),
        null,
    )

    val summaryState = w0_2.w(
        IndexedCombineFlow(arrayOf<Flow<List<SelectedFood>>>(_foods, _selectedFoods), 6),
        viewModelScope,
        A0_2.a(2, 0L),
        null,
    )

    /**
     * Work is launched in viewModelScope so it is cancelled with the ViewModel. SaveWaterCoroutine
     * does nothing here, and any unlisted event throws.
     */
    fun onEvent(event: AppComponent) {
        when (event) {
            is AddOrRemoveFood -> viewModelScope.launch(block = ToggleFoodSelection(this, event))
            is FoodConverters -> viewModelScope.launch(block = BuildMealAmounts(this))
            is SaveRecipeFoodsCoroutine -> viewModelScope.launch(block = SaveSelectedFoods(this))
            is SaveWaterCoroutine -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
