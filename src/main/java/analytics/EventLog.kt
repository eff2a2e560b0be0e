package analytics

import android.os.Bundle
import app.viewdrag.ViewDragCallback

/**
 * Logs [eventName] with [bundle] as its parameters, through the app's event log
 * (ViewDragCallback.logEvent).
 */
fun logEvent(bundle: Bundle?, eventName: String) = ViewDragCallback.logEvent(bundle, eventName)
