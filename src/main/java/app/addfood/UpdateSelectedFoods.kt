/*
 * Rebuilds the group tab list so only the item at the selected position is marked selected. It
 * then removes the recent group when there are no recent foods and the favorite group when there
 * are no favorites. A null position yields null.
 */
package app.addfood

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected.All
import kotlinx.coroutines.CoroutineScope

class UpdateSelectedFoods(
    private val currentAllList: Array<Any?>,
    private val presenter: AddFoodViewModel
) : suspend (CoroutineScope) -> List<All>? {
    // currentAllList holds the groups, the selected position, the recent foods and the favorite foods
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): List<All>? {
        val currentList = currentAllList[0] as List<All>
        val selectedPosition = currentAllList[1] as Int?
        val updatedList = selectedPosition?.let { listPosition ->
            val newSelectedPosition = currentAllList[2] as List<Food>
            val favoriteFoods = currentAllList[3] as List<Food>
            // Each subtype is copied on its own branch. For example, with position 2 only the item
            // at position 2 gets isSelected true.
            val items = currentList.map { item ->
                val selected = item.position == listPosition
                when (item) {
                    is All.Suggest -> item.copy(isSelected = selected)
                    is All.Recent -> item.copy(isSelected = selected)
                    is All.Favorite -> item.copy(isSelected = selected)
                    is All.Custom -> item.copy(isSelected = selected)
                }
            }.toMutableList()
            // If a removed group was selected, the selection moves to the position of the list's
            // first item.
            items.removeIf(EmptyGroupFilter(newSelectedPosition, presenter, items, favoriteFoods))
            items
        }

        return updatedList
    }
}
