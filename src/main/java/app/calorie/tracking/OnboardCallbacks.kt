/*
 * Serves the onboarding fragment as two callbacks. One receives the outcome of a
 * multiple-permission request and logs whether notifications ended up allowed. The other applies
 * system-bar insets to the fragment's views so the toolbar and the bottom button clear the status
 * and navigation bars.
 */
package app.calorie.tracking

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePaddingRelative
import app.analytics.logEvent
import app.ui.binding.BaseProgressBinding
import app.ui.helpers.dp
import app.ui.helpers.setBottomMargin
import app.ui.helpers.setTopMargin
import app.notification2.NotificationHelper
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment
import com.orhanobut.hawk.Hawk

class OnboardCallbacks(
    private val fragment: OnboardFragment
) : ActivityResultCallback<Map<String, Boolean>>, OnApplyWindowInsetsListener {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // The result map is ignored. The outcome comes from checking the notification permission
        // again, so a permission granted earlier also counts as allowed.
        val allGranted = NotificationHelper.hasNotificationPermission(fragment.requireContext())

        if (allGranted) {
            logEvent(
                bundleOf(
                    "noti_status" to "Allow",
                    "noti_from" to "First",
                ),
                "dialog_notification_permission"
            )
            // Only the allowed path writes this flag, so a refusal leaves any earlier stored value
            // unchanged.
            Hawk.put("KEY_NOTIFICATION_STATUS", true)
        } else {
            logEvent(
                bundleOf(
                    "noti_status" to "Not Allow",
                    "noti_from" to "First",
                ),
                "dialog_notification_permission"
            )
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {

        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // The cast expects the fragment's binding to be a BaseProgressBinding; any other binding
        // type throws ClassCastException here.
        val binding = fragment.binding as BaseProgressBinding

        binding.toolbar.setTopMargin(systemBars.top)

        binding.layoutStart.updatePaddingRelative(bottom = systemBars.bottom)

        // The button's bottom margin is the bottom inset plus the value of 8.dp().
        binding.startNow.setBottomMargin(8.dp() + systemBars.bottom)

        // The same insets are returned without being consumed, so child views still receive them.
        return insets
    }
}
