package views

import android.view.View
import app.ui.helpers.hideView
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

    /**
     * Hides [view] (gone).
     */
    @JvmStatic
    fun hide(view: View) = view.hideView()

    /**
     * Whether [view] is set visible.
     */
    @JvmStatic
    fun isVisible(view: View) = view.visibility == View.VISIBLE
}
