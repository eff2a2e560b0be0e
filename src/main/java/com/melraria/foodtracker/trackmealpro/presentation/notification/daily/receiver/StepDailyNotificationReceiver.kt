/*
 * Handles the step daily alarm. It clears older notifications, reads the request code and, for a
 * valid one, calls stepNotificationAlarmJob with this receiver inside an IO coroutine.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.daily.stepNotificationAlarmJob
import kotlinx.coroutines.Dispatchers
import app.notification2.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.EventLogger

class StepDailyNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        EventLogger.log(*emptyArray<Any>())
        if (context != null && intent != null) {
            NotificationHelper.cancelOldNotifications(context)
            // Without the extra the value is -1, which fails the non-negative check below.
            val requestCode =
                intent.getIntExtra("KEY_REQUEST_CODE_DAILY_NOTIFICATION", -1)
            EventLogger.log()
            if (requestCode >= 0) {
                // A fresh scope on the IO dispatcher runs the job, so onReceive returns before the
                // job finishes.
                CoroutineScope(Dispatchers.IO).launch { stepNotificationAlarmJob(context, requestCode, this@StepDailyNotificationReceiver) }
            }
        }
    }
}
