/*
 * Handles the retention daily alarm. It clears older notifications and runs
 * RetentionAlarmCoroutine in the background for a valid request code. Unlike the other daily
 * receivers, it reports a missing context or intent as an error event.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver

import app.viewdrag.ViewDragCallback
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import app.notification.daily.RetentionAlarmCoroutine
import kotlinx.coroutines.Dispatchers
import app.notification2.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.EventLogger

class RetentionDailyNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        EventLogger.log(*emptyArray<Any>())
        if (context != null && intent != null) {
            NotificationHelper.cancelOldNotifications(context)
            // A missing extra gives -1; a negative code is dropped silently, with no error event.
            val requestCode =
                intent.getIntExtra("KEY_REQUEST_CODE_DAILY_NOTIFICATION", -1)
            EventLogger.log()
            if (requestCode >= 0) {
                // The coroutine uses the IO dispatcher in an unbound scope, so the receiver does
                // not wait for it.
                CoroutineScope(Dispatchers.IO).launch { RetentionAlarmCoroutine(context, requestCode, this@RetentionDailyNotificationReceiver).run() }
            }
        } else {
            // Only a null context or intent reaches this branch; the event names the reason and
            // the retention channel.
            ViewDragCallback.logEvent(
                bundleOf(
                        "notification_error_type" to "context_intent_null",
                        "notification_channel" to "retention_alarm"
                    ), "show_notification_error"
            )
        }
    }
}
