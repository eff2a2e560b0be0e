package app.notification

import app.dialog.PermissionDialogBuilder
import app.notification2.NotificationHelper
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification.NotificationSettingFragment

class NotificationSettingAction constructor(
    private val fragment: NotificationSettingFragment,
    private val kind: Int
) : Function0<Unit> {

    /**
     * Kind 0 shows the permission dialog, and allowing it re-enters this action with kind 1, which
     * launches the permission request.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val dialog = PermissionDialogBuilder()
                dialog.onCancel = LazyInitializer(0)
                dialog.onAllow = NotificationSettingAction(fragment, 1)
                dialog.show(fragment.childFragmentManager)
            }

            else -> {
                // A failed launch is only printed, so the tap does nothing rather than crashing.
                try {
                    fragment.permissionLauncher.launch(
                        NotificationHelper.permissionsToRequest(fragment.requireContext())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
