/*
 * Listens for broadcasts and matches the messaging action that MyFirebaseMessagingService sends;
 * neither that action nor any other leads to any work.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class FirebaseMessagingReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        if (intent?.action == "com.melraria.foodtracker.trackmealpro.ACTION_MESSAGING") {
            // Nothing is done for this action
        }
    }
}
