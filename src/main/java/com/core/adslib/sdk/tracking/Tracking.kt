/*
 * Builds app events and sends them out. log adds timestamp fields, and logScreen sends a fixed
 * screen_view event carrying the screen name. Both go through pushEvent, which turns the Bundle
 * into a map of strings, prints it to Logcat when debug is on, and passes it to AppTrackingUtils.
 * Nothing is printed or sent while AppContext has no context.
 */
package com.core.adslib.sdk.tracking

import android.os.Bundle
import android.util.Log

import com.core.adslib.sdk.openbeta.AppContext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Tracking {
    /**
     * Starts as true, so events are printed to Logcat until init(false) is called.
     */
    private var isDebug: Boolean = true

    fun init(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    fun log(eventName: String, bundle: Bundle? = null) {
        // A caller's Bundle is changed in place, because the time fields are added to it.
        val bundleNew = bundle ?: Bundle()

        putTimeLog(bundleNew)
        pushEvent(eventName, bundleNew)
    }

    fun logScreen(screenName: String) {
        // Screen views skip putTimeLog, so they carry no time_log fields.
        pushEvent("screen_view", Bundle().apply {
            putString("screen_name", screenName)
        })
    }

    fun logTracking(eventName: String, bundleMap: Map<String, Any?>) {
        if (isDebug) {
            Log.d("Tracking", "eventName: $eventName")
            bundleMap.forEach { entry ->
                Log.d("Tracking", "[${entry.key}] = ${entry.value}")
            }
            Log.d("Tracking", "----------------------------------------------------------------")
        }
    }

    private fun pushEvent(eventName: String, bundleNew: Bundle) {
        // Every value becomes a String, so the backends see strings only. For example,
        // time_log_value 123L arrives as "123", and a null value is then dropped by the Bundle
        // conversion.
        val bundleMap = toHashMap(bundleNew)

        // This return comes before logTracking, so a missing context also skips the debug output.
        val context = AppContext.get().context ?: return
        logTracking(eventName, bundleMap)
        AppTrackingUtils.sendLogEventAllSources(context, eventName, bundleMap)
    }

    private fun putTimeLog(bundle: Bundle) {
        val time = System.currentTimeMillis()
        bundle.apply {
            // SimpleDateFormat uses the default time zone. The English locale keeps the digits
            // ASCII.
            putString("time_log", time.toDateString("yyyy-MM-dd HH:mm:ss"))
            putLong("time_log_value", time)
        }
    }

    private fun Long.toDateString(dateFormat: String, locale: Locale = Locale.ENGLISH): String {
        // A new formatter is made on each call, because SimpleDateFormat is not thread-safe when
        // shared.
        val sdf = SimpleDateFormat(dateFormat, locale)
        return sdf.format(Date(this))
    }

    // Values are stored as strings; null values stay null.
    private fun toHashMap(bundle: Bundle): HashMap<String, Any?> = bundle.keySet().map {
        it to bundle[it]?.toString()
    }.toMap(HashMap())

}
