/*
 * Handles push messaging events: each incoming message is passed on as a broadcast inside this
 * app, and each new registration token is saved in Hawk storage.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.orhanobut.hawk.Hawk

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val intent = Intent("com.melraria.foodtracker.trackmealpro.ACTION_MESSAGING")
        // Naming this package keeps the broadcast within the app's own receivers, such as
        // FirebaseMessagingReceiver.
        intent.setPackage(
            packageName
        )
        sendBroadcast(intent)
    }

    override fun onNewToken(token: String) {
        // A newer token overwrites the earlier one under the same key.
        Hawk.put("FCM_TOKEN", token)
    }
}
