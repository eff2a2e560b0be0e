/*
 * Handles a tap on a food group in rvGroup. commandId 0 selects a group for the all-foods list by
 * the item's position; any other id selects a mix group by id. Both advance an active tutorial
 * first and then scroll the group list to the tapped adapter index.
 */
package ui.addfood

import app.addfood.ChangeGroupFoodAll
import app.addfood.ChangeGroupFoodMix
import app.tutorial.AddFoodEvents
import app.tutorial.SetTutorialAddFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected

class AddFoodAllSelectionHandler(
    private val fragment: AddFoodAllFragment,
    private val commandId: Int
) : (GroupFoodSelected, Int) -> Unit {
    override fun invoke(item: GroupFoodSelected, index: Int) {
        when (commandId) {
            0 -> {
                if (fragment.dishViewModel.isTutorialActive()) {
                    fragment.dishViewModel.emit(SetTutorialAddFood(AddFoodEvents))
                }
                // item.position is the value sent to the view model, while index is the adapter
                // position used only for scrolling.
                fragment.addFoodViewModel.emit(ChangeGroupFoodAll(item.position))
                fragment.binding.rvGroup.smoothScrollToPosition(index)
            }

            else -> {
                if (fragment.dishViewModel.isTutorialActive()) {
                    fragment.dishViewModel.emit(SetTutorialAddFood(AddFoodEvents))
                }
                // The cast requires a GroupFoodSelected.Mix here; any other subtype throws
                // ClassCastException.
                fragment.addFoodViewModel.emit(ChangeGroupFoodMix((item as GroupFoodSelected.Mix).id))
                fragment.binding.rvGroup.smoothScrollToPosition(index)
            }
        }
    }
}
