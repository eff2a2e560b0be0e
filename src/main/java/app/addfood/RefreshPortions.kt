package app.addfood

import addfood.AddFoodViewModel2.Companion.distribute
import kotlinx.coroutines.CoroutineScope

/**
 * Fits the picked portions to the selected meal's calorie budget now (the refresh button), as the
 * auto-resize does: portions are only scaled down, and nothing changes while the meal has no budget.
 */
class RefreshPortions(private val viewModel: AddFoodViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val budget = viewModel.mealFoods.value
        if (budget <= 0) return
        val indexed = viewModel.selectedItems.value.withIndex().map { (i, item) -> i to item }.toHashSet()
        viewModel.selectedItems.value = viewModel.distribute(indexed, budget)
    }
}
