package app.analytics

import android.os.Bundle
import app.viewdrag.ViewDragCallback

/**
 * Logs the analytics event eventName with this bundle as its parameters, through the app's event
 * log (ViewDragCallback.logEvent).
 */
fun Bundle.logEvent(eventName: String) = ViewDragCallback.logEvent(this, eventName)
