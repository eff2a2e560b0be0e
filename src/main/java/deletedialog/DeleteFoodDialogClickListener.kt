package deletedialog

import android.view.View
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.dialog.DeleteFoodDialog
import deletefood.DeleteFoodConfirmEvent
import deletefood.DeleteFoodDismissEvent

/**
 * The delete confirm dialog's buttons: index 0 cancels (DeleteFoodDismissEvent), 1 deletes
 * (DeleteFoodConfirmEvent). Either way the dialog closes after handing the answer on.
 */
class DeleteFoodDialogClickListener(
    private val dialog: DeleteFoodDialog,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.eventHandler.onEvent(if (index == 1) DeleteFoodConfirmEvent else DeleteFoodDismissEvent)
        dialog.dismiss()
    }
}
