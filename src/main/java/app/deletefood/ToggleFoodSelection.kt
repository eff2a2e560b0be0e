/*
 * Adds a food to the picked list, or removes the entry already picked with the same first-amount
 * food id, then publishes the new list.
 */
package app.deletefood

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ToggleFoodSelection(
    val viewModel: DeleteFoodViewModel,
    val event: AppComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = viewModel._selectedFoods.value.toMutableList()
        val foodSelected = (event as AddOrRemoveFood).foodSelected
        val existing = list.firstOrNull {
            it.mealWithAmounts.amounts.firstOrNull()?.food?.id == foodSelected.mealWithAmounts.amounts.firstOrNull()?.food?.id
        }
        if (existing == null) {
            list.add(foodSelected)
        } else {
            list.remove(existing)
        }
        // The edited copy replaces the value, so state flow collectors see a new list.
        viewModel._selectedFoods.update { list }
    }
}
