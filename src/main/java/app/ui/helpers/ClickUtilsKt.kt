package app.ui.helpers

import android.os.SystemClock
import android.view.View

/** Clicks closer than this to the last accepted one are dropped. */
const val SAFE_CLICK_INTERVAL_MS = 600L

/**
 * Sets a click listener that ignores repeated taps: a click within SAFE_CLICK_INTERVAL_MS of the
 * last one it passed on does nothing, so a double tap cannot open a screen twice. A null listener
 * clears the view's listener.
 */
fun View.setSafeOnClickListener(listener: View.OnClickListener?) {
    if (listener == null) {
        setOnClickListener(null)
        return
    }
    var lastClickAt = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt < SAFE_CLICK_INTERVAL_MS) return@setOnClickListener
        lastClickAt = now
        listener.onClick(view)
    }
}
