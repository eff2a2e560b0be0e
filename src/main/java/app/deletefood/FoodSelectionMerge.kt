/*
 * Marks every food of the full list as selected when its food id matches that of any picked food,
 * and wraps the result as PagingData.
 */
package app.deletefood

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import androidx.paging.PagingData as H0_2
import kotlinx.coroutines.CoroutineScope
import app.selection.ui.SelectedFood

class FoodSelectionMerge(
    val lists: Array<List<SelectedFood>>,
) : suspend (CoroutineScope) -> H0_2<SelectedFood> {
    override suspend fun invoke(scope: CoroutineScope): H0_2<SelectedFood> {
        val currentSelected = lists[0]
        val newSelected = lists[1]
        val selectedIds = ArrayList<TotalAmountMealFood>()
        for (selected in newSelected) {
            // Only the first amount entry of each food is compared, matching how BuildMealAmounts
            // wraps one food per entry.
            val amounts = selected.mealWithAmounts.amounts.firstOrNull()
            amounts?.let { selectedIds.add(it) }
        }
        val updatedList = ArrayList<SelectedFood>(currentSelected.size)
        for (selected in currentSelected) {
            val isSelected = selectedIds.find { it.food.id == selected.mealWithAmounts.amounts.firstOrNull()?.food?.id } != null
            // Copies keep the order of the full list.
            updatedList.add(selected.copy(isSelected = isSelected))
        }
        return H0_2.from(updatedList)
    }
}
