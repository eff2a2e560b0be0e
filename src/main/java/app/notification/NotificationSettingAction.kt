/*
 * Runs one of two notification-permission steps for the settings screen, chosen by kind: kind 0
 * shows a request dialog, and any other kind launches the system permission request.
 */
package app.notification

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification.dialog.RequestNotificationDialog
import permissions.PermissionChecker
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification.NotificationSettingFragment

class NotificationSettingAction constructor(
    private val fragment: NotificationSettingFragment,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val dialog = RequestNotificationDialog()
                dialog.cancelCallback = {}
                // Pressing settings in the dialog runs a kind-1 action, which takes the permission
                // launch path.
                dialog.settingCallback = NotificationSettingAction(fragment, 1)
                dialog.show(fragment.childFragmentManager, "RequestNotificationDialog")
            }

            else -> {
                // A failed launch is only printed, so the screen stays as it is.
                try {
                    fragment.permissionLauncher.launch(
                        PermissionChecker.permissionsToRequest(fragment.requireContext())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
