package analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The switch between the app's own debug log and Firebase Analytics for the events it logs.
 */
object EventLog {
    /**
     * While set, events only go to the debug log; App clears it at start.
     */
    @JvmField
    var useInternalLogger = true
}

/**
 * Logs [eventName] with [bundle] and the time it was logged ("time_log", "time_log_value"); a
 * caller's bundle is filled in place.
 */
fun logEvent(bundle: Bundle?, eventName: String) {
    val params = bundle ?: Bundle()
    val time = System.currentTimeMillis()
    params.putString("time_log", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(time)))
    params.putLong("time_log_value", time)
    if (EventLog.useInternalLogger) {
        Log.d("EventLog", "$eventName $params")
        return
    }
    try {
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent(eventName, params)
    } catch (e: IllegalStateException) {
        // Firebase has not started in this process.
        e.printStackTrace()
    }
}
