package com.core.adslib.sdk

import android.content.Context
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseTracking {

    /**
     * Logs a parameterless event to Firebase Analytics. A null context logs only to Logcat.
     */
    @JvmStatic
    fun logEventFirebase(context: Context?, eventName: String) {
        AdsUtils.loge("FIREBASE ", eventName)
        if (context == null) return
        try {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
