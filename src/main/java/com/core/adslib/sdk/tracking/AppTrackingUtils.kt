/*
 * Forwards one analytics event with a map of parameters to the Facebook App Events logger and to
 * Firebase Analytics. Each backend gets its own Android Bundle built from the map. Both public
 * entry points call the same three senders in the same order, and the AppsFlyer sender has an
 * empty body. Each working sender catches and prints its own exceptions, so a failure in Facebook
 * logging does not stop the Firebase call. Only sendLogEventAllSources accepts a null map, and it
 * then sends nothing.
 */
package com.core.adslib.sdk.tracking

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

object AppTrackingUtils {

    @JvmStatic
    fun sendLogEventAllSources(
        context: Context,
        eventName: String,
        bundle: MutableMap<String, Any?>?
    ) {
        // A null map drops the whole event for every backend; it is not sent as an event with no
        // parameters.
        val params = bundle ?: return
        sendLogEventFacebook(context, eventName, params)
        // The same map instance is handed to every sender, and none of them modifies it.
        sendLogEventAppflyer(context, eventName, params as MutableMap<String, Any>)
        sendLogEventFirebaseApp(context, eventName, params)
    }

    private fun sendLogEventFacebook(
        context: Context,
        eventName: String,
        bundle: MutableMap<String, Any?>
    ) {
        try {
            // Only String, Int, Long, Float, Double and Boolean values are copied. Null values and
            // any other type are silently left out. For example, a=1, b=null, c=a list yields a
            // Bundle holding only a.
            val bd = Bundle()
            for (item in bundle) {
                when (val value = item.value) {
                    is String -> {
                        bd.putString(item.key, value)
                    }
                    is Int -> {
                        bd.putInt(item.key, value)
                    }
                    is Long -> {
                        bd.putLong(item.key, value)
                    }
                    is Float -> {
                        bd.putFloat(item.key, value)
                    }
                    is Double -> {
                        bd.putDouble(item.key, value)
                    }
                    is Boolean -> {
                        bd.putBoolean(item.key, value)
                    }
                }
            }
            // A new logger is created on every call; no logger instance is kept in this object.
            AppEventsLogger.newLogger(context).logEvent(eventName, bd)
        } catch (e: Exception) {
            // Any failure is printed and swallowed, so callers never learn whether the event was
            // sent.
            e.printStackTrace()
        }
    }

    // No-op: events are not sent to AppsFlyer.
    private fun sendLogEventAppflyer(
        context: Context,
        eventName: String,
        bundle: MutableMap<String, Any>
    ) {
    }

    private fun sendLogEventFirebaseApp(
        context: Context,
        eventName: String,
        bundle: MutableMap<String, Any?>
    ) {
        try {
            // The instance is looked up on each call rather than cached in this object.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bd = Bundle()
            // Uses the same type filtering as the Facebook sender, so both backends receive the
            // same keys.
            for (item in bundle) {
                when (val value = item.value) {
                    is String -> {
                        bd.putString(item.key, value)
                    }
                    is Int -> {
                        bd.putInt(item.key, value)
                    }
                    is Long -> {
                        bd.putLong(item.key, value)
                    }
                    is Float -> {
                        bd.putFloat(item.key, value)
                    }
                    is Double -> {
                        bd.putDouble(item.key, value)
                    }
                    is Boolean -> {
                        bd.putBoolean(item.key, value)
                    }
                }
            }
            firebaseAnalytics.logEvent(eventName, bd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does the same as sendLogEventAllSources but has no null guard, so the caller must pass a
     * non-null map.
     */
    @JvmStatic
    fun sendLogSegmentAllSources(
        context: Context,
        eventName: String,
        bundle: MutableMap<String, Any?>
    ) {
        sendLogEventFacebook(context, eventName, bundle)
        sendLogEventAppflyer(context, eventName, bundle as MutableMap<String, Any>)
        sendLogEventFirebaseApp(context, eventName, bundle)
    }
}
