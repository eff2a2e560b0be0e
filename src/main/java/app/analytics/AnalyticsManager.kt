package app.analytics

/**
 * The screens' analytics: events named by the app (Event.Local) go out through logEvent with no
 * parameters of their own.
 */
object AnalyticsManager {

    /** Sends the app event eventName. */
    fun internalLogEvent(eventName: String) {
        logEvent(null, eventName)
    }
}
