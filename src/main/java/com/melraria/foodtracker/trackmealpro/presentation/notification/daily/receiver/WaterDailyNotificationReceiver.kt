/*
 * Handles the water daily alarm. It clears older notifications, reads the request code and, for a
 * valid code, calls waterNotificationAlarmJob with this receiver inside an IO coroutine.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.daily.waterNotificationAlarmJob
import kotlinx.coroutines.Dispatchers
import app.notification2.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.EventLogger

class WaterDailyNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            // Here the first log call sits inside the null check, so a null context or intent
            // leaves no log entry.
            EventLogger.log(*emptyArray<Any>())
            NotificationHelper.cancelOldNotifications(context)
            val requestCode =
                intent.getIntExtra("KEY_REQUEST_CODE_DAILY_NOTIFICATION", -1)
            EventLogger.log()
            if (requestCode >= 0) {
                // A missing extra gives -1 and never gets here; the job runs in an unbound IO
                // scope.
                CoroutineScope(Dispatchers.IO).launch { waterNotificationAlarmJob(context, requestCode, this@WaterDailyNotificationReceiver) }
            }
        }
    }
}
