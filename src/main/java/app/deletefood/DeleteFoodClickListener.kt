/*
 * Handles the screen's clicks by kind: 0 goes back, 1 asks the view model to save the selected
 * foods, and any other kind opens a confirm dialog.
 */
package app.deletefood

import android.view.View
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.dialog.DeleteFoodDialog as FoodSelectionDialog
import deletefood.DeleteFoodConfirmEvent
import deletefood.DeleteFoodEventHandler

class DeleteFoodClickListener(
    val fragment: DeleteFoodFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> fragment.viewModel.onEvent(SaveRecipeFoodsCoroutine)
            else -> {
                val foodSelectionDialog = FoodSelectionDialog()
                // Only a confirm event runs the delete action, which sends the delete event and
                // pops back to the profile destination.
                foodSelectionDialog.eventHandler = DeleteFoodEventHandler { if (it is DeleteFoodConfirmEvent) DeleteFoodActions(fragment, 1)() }
                val localFragmentManager = fragment.getChildFragmentManager()
                foodSelectionDialog.showDialog(localFragmentManager)
            }
        }
    }
}
