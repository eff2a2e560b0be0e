package toast

import android.widget.Toast

/**
 * Holds the toast shown last, so the next one can cancel it first and only one is on screen.
 */
object ToastHolder {

    /** The toast on screen now, or null when none was shown or it was cleared. */
    var current: Toast? = null
}
