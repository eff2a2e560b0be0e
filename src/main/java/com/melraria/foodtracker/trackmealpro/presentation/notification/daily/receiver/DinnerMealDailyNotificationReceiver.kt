/*
 * Handles the dinner daily alarm. It clears older notifications, reads the request code and, when
 * the code is valid, runs DinnerNotificationTask in the background.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.daily.DinnerNotificationTask
import kotlinx.coroutines.Dispatchers
import app.notification2.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.EventLogger

class DinnerMealDailyNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        EventLogger.log(*emptyArray<Any>())
        if (context != null && intent != null) {
            NotificationHelper.cancelOldNotifications(context)
            // Same extra key as the other daily receivers; a missing value yields -1, which the
            // next check rejects.
            val notificationId =
                intent.getIntExtra("KEY_REQUEST_CODE_DAILY_NOTIFICATION", -1)
            EventLogger.log()
            if (notificationId >= 0) {
                // The coroutine runs on the IO dispatcher in a fresh, unbound scope; the receiver
                // does not wait for it.
                CoroutineScope(Dispatchers.IO).launch { DinnerNotificationTask(context, notificationId, this@DinnerMealDailyNotificationReceiver).run() }
            }
        }
    }
}
