/*
 * Handles the snacks daily alarm. It clears older notifications, reads the request code and, for a
 * non-negative code, runs SnacksNotificationCoroutine on an IO coroutine.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.daily.SnacksNotificationCoroutine
import kotlinx.coroutines.Dispatchers
import app.notification2.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.EventLogger

class SnacksMealDailyNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        EventLogger.log(*emptyArray<Any>())
        if (context != null && intent != null) {
            NotificationHelper.cancelOldNotifications(context)
            // The default -1 marks a missing extra, and the check below then ends the call.
            val requestCode =
                intent.getIntExtra("KEY_REQUEST_CODE_DAILY_NOTIFICATION", -1)
            EventLogger.log()
            if (requestCode >= 0) {
                // The scope is new and unbound, so onReceive returns without waiting for the
                // snacks task.
                CoroutineScope(Dispatchers.IO).launch { SnacksNotificationCoroutine(context, requestCode, this@SnacksMealDailyNotificationReceiver).run() }
            }
        }
    }
}
