/*
 * Gives flow activities a shared restoreInstanceState hook that, when the launching intent came
 * from a notification, logs the click time and dismisses that notification.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.base

import analytics.logEvent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import databinding.BindingBase
import androidx.core.os.bundleOf
import com.android.ntduc.baseui.BaseActivity
import java.util.Calendar

abstract class BaseFlowActivity<BD : BindingBase>(layoutRes: Int) :
    BaseActivity<BD>(layoutRes) {
    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        intent.getStringExtra("KEY_ID_NOTIFICATION")?.let {
            // Hour and minute come from the device clock at restore time, e.g. 14 and 5 for a
            // click handled at 14:05.
            Calendar.getInstance().apply {
                logEvent(
                    bundleOf(
                        "id_notification_click" to it,
                        "hour_click_notification" to get(Calendar.HOUR_OF_DAY),
                        "minute_click_notification" to get(Calendar.MINUTE),
                    ), "click_notification"
                )
            }
            // -1 marks a missing extra; only a non-negative code is cancelled, as the notification
            // posted with a null tag under that id.
            val requestCode = intent.getIntExtra("KEY_REQUEST_CODE_NOTIFICATION", -1)
            if (requestCode >= 0) {
                NotificationManagerCompat.from(this).cancel(null, requestCode)
            }
        }
    }
}
