/*
 * Handles the result of the notification permission request and lays out onboarding views around
 * window insets for OnboardStyle2Fragment. After the request, both outcomes log an event and move
 * on to the rate screen. Only a grant writes the notification status flag. The insets callback
 * shifts the progress layout and pads the bottom background.
 */
package app.profile

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.notification2.NotificationHelper
import app.ui.helpers.navigateController
import app.ui.helpers.setTopMargin
import app.viewdrag.ViewDragCallback
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment

class OnboardPermissionListener(val fragment: OnboardStyle2Fragment) : ActivityResultCallback<Map<String, Boolean>>, OnApplyWindowInsetsListener {
    override fun onActivityResult(result: Map<String, Boolean>) {
        run {
            // The result map is not read; the outcome comes from asking NotificationHelper again,
            // so only its check decides granted or not.
            val permissionGranted: Boolean = NotificationHelper.hasNotificationPermission(fragment.requireContext())
            if (permissionGranted) {
                ViewDragCallback.logEvent(
                    bundleOf(
                        Pair("noti_status", "Allow"),
                        Pair("noti_from", "First")
                    ), "dialog_notification_permission"
                )
                // Unlike the click listener, the flag is set to true here without checking its
                // stored value.
                com.orhanobut.hawk.Hawk.put("KEY_NOTIFICATION_STATUS", true)
                // Navigation runs only while the fragment is still added; otherwise the event is
                // logged and nothing else happens.
                if (fragment.isAdded()) {
                    fragment.navController.navigateController(R.id.profile_user_rate)
                    return
                }
            } else {
                ViewDragCallback.logEvent(
                    bundleOf(
                        Pair("noti_status", "Not Allow"),
                        Pair("noti_from", "First")
                    ), "dialog_notification_permission"
                )
                // Denial leads to the same rate screen as a grant, without touching the stored
                // flag.
                if (fragment.isAdded()) {
                    fragment.navController.navigateController(R.id.profile_user_rate)
                    return
                }
            }
            return
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The top inset becomes the progress layout's top margin and the bottom inset replaces
        // only the background's bottom padding; the insets are returned unchanged.
        val sysBars = insets.getInsets(7)
        val toolbar = fragment.binding.layoutProgress
        toolbar.setTopMargin(sysBars.top)
        val layoutStart = fragment.binding.targetWeigthBackground
        layoutStart.setPaddingRelative(layoutStart.getPaddingStart(), layoutStart.getPaddingTop(), layoutStart.getPaddingEnd(), sysBars.bottom)
        return insets
    }
}
