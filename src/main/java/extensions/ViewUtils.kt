package extensions

import android.view.View
import app.ui.helpers.setSafeOnClickListener

/**
 * Click wiring of the paywall screens.
 */
object ViewUtils {

    /** Sets listener on view, ignoring a second tap that follows the first too closely. */
    fun setClickAction(view: View, listener: View.OnClickListener) {
        view.setSafeOnClickListener(listener)
    }
}
