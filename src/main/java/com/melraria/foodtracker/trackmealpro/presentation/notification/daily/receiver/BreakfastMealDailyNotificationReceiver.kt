/*
 * Handles the breakfast daily alarm. It logs, clears earlier notifications and reads the request
 * code from the intent. For a non-negative code it starts BreakfastNotificationTask on an IO
 * coroutine.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.daily.BreakfastNotificationTask
import kotlinx.coroutines.Dispatchers
import app.notification2.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.EventLogger

class BreakfastMealDailyNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        EventLogger.log(*emptyArray<Any>())
        // A null context or intent ends the call silently, with no notification cleared or shown.
        if ((context != null) && (intent != null)) {
            NotificationHelper.cancelOldNotifications(context)
            // The default -1 marks a missing extra, so an intent without it fails the check below.
            val requestCode = intent.getIntExtra(
                    "KEY_REQUEST_CODE_DAILY_NOTIFICATION",
                    -1
                )
            EventLogger.log()
            if (requestCode >= 0) {
                // The scope is created here and not tied to the receiver, so onReceive returns
                // without waiting for the task.
                CoroutineScope(Dispatchers.IO).launch { BreakfastNotificationTask(context, requestCode, this@BreakfastMealDailyNotificationReceiver).run() }
            }
        }
    }
}
