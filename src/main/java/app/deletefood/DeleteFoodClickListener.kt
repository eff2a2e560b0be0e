package app.deletefood

import android.view.View
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragment
import dialog.FoodSelectionDialog

class DeleteFoodClickListener(
    val fragment: DeleteFoodFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 hands the click to back handling, kind 1 saves the selection, and any other kind
        // asks for confirmation first.
        when (kind) {
            0 -> fragment.requireActivity().getOnBackPressedDispatcher().d()
            1 -> fragment.viewModel.onEvent(SaveRecipeFoodsCoroutine)
            else -> {
                val foodSelectionDialog = FoodSelectionDialog()
                // The DeleteFoodActions kind 1 step runs only on confirm.
                foodSelectionDialog.onConfirm = DeleteFoodActions(fragment, 1)
                val localFragmentManager = fragment.getChildFragmentManager()
                foodSelectionDialog.show(localFragmentManager)
            }
        }
    }
}
