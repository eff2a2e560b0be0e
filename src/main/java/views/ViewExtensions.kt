package views

import android.view.View
import app.ui.helpers.showView

/**
 * View visibility helpers for callers that reach them through an object.
 */
object ViewExtensions {

    /**
     * Makes [view] visible.
     */
    @JvmStatic
    fun show(view: View) = view.showView()
}
