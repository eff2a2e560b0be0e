/*
 * Handles two things for the main activity: the return from the notification settings screen, and
 * the window insets of one view. After the settings result it checks the notification permission
 * again, logs the outcome, records a grant and always moves on to the rate prompt. The insets
 * handler pads the view's bottom by the system bar height, except on a fixed set of destinations.
 */
package app.main

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.analytics.logEvent
import app.main.MainEvent.NotificationPermissionGranted
import app.notification2.NotificationHelper
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.orhanobut.hawk.Hawk

class MainScreenListener(private val activity: MainActivity) :
    ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {

    /**
     * The result itself is ignored, and the permission is checked again instead, because the user
     * may or may not have allowed it in settings.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (NotificationHelper.hasNotificationPermission(activity)) {
            logEvent(
                Bundle().apply {
                    putString("noti_status", "Allow")
                    putString("noti_from", "Setting Dialog")
                },
                "dialog_notification_permission"
            )
            activity.notificationViewModel.onEvent(NotificationPermissionGranted)
            Hawk.put("KEY_NOTIFICATION_STATUS", true)
        } else {
            logEvent(
                Bundle().apply {
                    putString("noti_status", "Not Allow")
                    putString("noti_from", "Setting Dialog")
                },
                "dialog_notification_permission"
            )
        }
        // Runs after both branches, so the flow continues whether or not permission was granted.
        activity.checkRatePromptThenStart()
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        val currentId = activity.flowController.currentDestination?.id

        // add padding to the bottom of the view to avoid the system bars
        v.setPadding(
            0, 0, 0, if (currentId in listOf(
                    R.id.keyboardFragment,
                    R.id.blankIngredientFragment,
                    R.id.blankSavedFragment,
                    R.id.hashtagFragment,
                    R.id.blankDrinkFragment,
                    R.id.capFragment
                )
            ) 0 else bottom
        )
        // Insets are returned unconsumed, so other views still receive them.
        return insets
    }
}
