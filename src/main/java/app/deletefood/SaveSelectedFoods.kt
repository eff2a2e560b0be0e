package app.deletefood

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * "Select all": picks every food the screen lists.
 */
class SaveSelectedFoods(
    val viewModel: DeleteFoodViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._selectedFoods.update { viewModel._foods.value }
    }
}
