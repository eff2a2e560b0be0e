package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melraria.foodtracker.trackmealpro.R

/**
 * Explains why the scan needs the camera once the user has refused it: "Open settings" runs
 * [onOpenSettingsCallback], "Cancel" or backing out runs [onCancel].
 */
class PermissionDialog : DialogFragment() {
    var onCancel: () -> Unit = {}
    var onOpenSettingsCallback: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.camera_permission_title)
            .setMessage(R.string.camera_permission_message)
            .setPositiveButton(R.string.camera_permission_open_settings) { _, _ -> onOpenSettingsCallback.invoke() }
            .setNegativeButton(R.string.camera_permission_cancel) { _, _ -> onCancel.invoke() }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel.invoke()
    }

    /**
     * Shows the dialog unless it is already showing.
     */
    fun show(manager: FragmentManager) {
        if (!isAdded) show(manager, "PermissionDialog")
    }

    /**
     * Closes the dialog if it is showing; the screen calls it whenever the camera is bound.
     */
    override fun dismiss() {
        if (isAdded) super.dismiss()
    }
}
