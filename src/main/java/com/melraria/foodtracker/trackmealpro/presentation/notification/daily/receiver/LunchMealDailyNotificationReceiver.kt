/*
 * Handles the lunch daily alarm. It clears older notifications, reads the request code and, for a
 * non-negative code, runs LunchNotificationCoroutine on the IO dispatcher.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.daily.LunchNotificationCoroutine
import kotlinx.coroutines.Dispatchers
import app.notification2.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.EventLogger

class LunchMealDailyNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        EventLogger.log(*emptyArray<Any>())
        if (context != null && intent != null) {
            NotificationHelper.cancelOldNotifications(context)
            // -1 stands for a missing extra; such intents end here without further work.
            val requestCode =
                intent.getIntExtra("KEY_REQUEST_CODE_DAILY_NOTIFICATION", -1)
            EventLogger.log()
            if (requestCode >= 0) {
                // A fresh CoroutineScope is not tied to the receiver's lifetime, so onReceive
                // returns at once.
                CoroutineScope(Dispatchers.IO).launch { LunchNotificationCoroutine(context, requestCode, this@LunchMealDailyNotificationReceiver).run() }
            }
        }
    }
}
