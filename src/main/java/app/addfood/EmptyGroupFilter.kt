package app.addfood

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected.All

class EmptyGroupFilter(
    private val currentAllList: List<Food>,
    private val presenter: AddFoodViewModel,
    private val listOf: List<All>,
    private val favoriteFoods: List<Food>
) : (All) -> Boolean {
    // Drops the recent or favorite group when it has no foods; a selected dropped group moves the selection to the first item
    override fun invoke(item: All): Boolean {
        if (item is All.Recent && currentAllList.isEmpty()) {
            // An empty listOf yields a null position, which clears the selection.
            if (item.isSelected) presenter.selectedPositionState.value =
                listOf.firstOrNull()?.position
            // Returning true makes removeIf drop this group from the list.
            return true
        } else if (item is All.Favorite && favoriteFoods.isEmpty()) {
            if (item.isSelected) presenter.selectedPositionState.value =
                listOf.firstOrNull()?.position
            return true
        } else return false
    }
}
