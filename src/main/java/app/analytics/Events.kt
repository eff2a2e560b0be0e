package app.analytics

import android.os.Bundle
import app.viewdrag.ViewDragCallback

/**
 * Logs the analytics event event with bundle as its parameters, through the app's event log
 * (ViewDragCallback.logEvent).
 */
fun logEvent(bundle: Bundle?, event: String) = ViewDragCallback.logEvent(bundle, event)
