package logging

import android.util.Log

/**
 * Debug trace of the app: each call logs the class and method it was made from, followed by any
 * values given, at debug level. Instances are the shared logger that SharedState holds.
 */
class EventLogger {

    companion object {
        private const val TAG = "EventLogger"

        @JvmStatic
        fun log(vararg args: Any?) {
            // Frame 0 is this method; with @JvmStatic the companion call adds one more frame.
            val caller = Throwable().stackTrace.firstOrNull {
                it.className != EventLogger::class.java.name && it.className != Companion::class.java.name
            }
            val where = caller?.let { "${it.className.substringAfterLast('.')}.${it.methodName}" } ?: ""
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, if (args.isEmpty()) where else "$where ${args.joinToString()}")
            }
        }
    }

    /** The same trace, called on the shared instance that SharedState holds. */
    fun log() = Companion.log()

    /** The same trace with values, called on the shared instance. */
    fun debug(vararg args: Any?) = Companion.log(*args)
}
