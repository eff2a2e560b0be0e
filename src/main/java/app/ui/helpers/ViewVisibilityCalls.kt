package app.ui.helpers

import android.view.View

/** Shows [view]: the call form of [View.showView]. */
fun showView(view: View) = view.showView()

/** Hides [view]: the call form of [View.hideView]. */
fun hideView(view: View) = view.hideView()
