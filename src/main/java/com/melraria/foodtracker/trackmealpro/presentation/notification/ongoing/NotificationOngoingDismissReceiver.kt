package com.melraria.foodtracker.trackmealpro.presentation.notification.ongoing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.EventLogger

/**
 * Told when the user swipes the ongoing calorie notification away (its delete intent, action
 * com.melraria.foodtracker.trackmealpro.NOTIFICATION_DISMISSED). The notification comes back the
 * next time MainActivity posts today's state; here the dismissal is only traced.
 */
class NotificationOngoingDismissReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "com.melraria.foodtracker.trackmealpro.NOTIFICATION_DISMISSED") {
            EventLogger.log(intent.action)
        }
    }
}
