/*
 * Handles the discord daily alarm. It clears older notifications and reads the request code. For a
 * valid code it runs DiscordNotificationScheduler on an IO coroutine. For a premium user it logs
 * an error event instead.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver

import app.viewdrag.ViewDragCallback
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.core.adslib.sdk.nonecopy.AdsUtils
import app.notification.daily.DiscordNotificationScheduler
import kotlinx.coroutines.Dispatchers
import app.notification2.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.EventLogger

class DiscordDailyNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        EventLogger.log(*emptyArray<Any>())
        if ((context != null) && (intent != null)) {
            NotificationHelper.cancelOldNotifications(context)
            // Without the extra the code is -1, and any negative code ends the call with nothing
            // shown or logged.
            val requestCode = intent.getIntExtra(
                    "KEY_REQUEST_CODE_DAILY_NOTIFICATION",
                    -1
                )
            EventLogger.log()
            if (requestCode >= 0) {
                // The premium check comes after cancelOldNotifications, so earlier notifications
                // are cleared even for premium users, who then get none.
                if (AdsUtils.isPremium(context)) {
                    // The event records the reason and the channel, so that skipped notifications
                    // show up in the logged events.
                    ViewDragCallback.logEvent(
                        bundleOf(
                            "notification_error_type" to "is_premium",
                            "notification_channel" to "discord_alarm"
                        ), "show_notification_error"
                    )
                    return
                }
                // Reached only for a valid code and a non-premium user; the unbound scope lets the
                // work go on after onReceive returns.
                CoroutineScope(Dispatchers.IO).launch { DiscordNotificationScheduler(context, requestCode, this@DiscordDailyNotificationReceiver).run() }
            }
        }
    }
}
