package app.ui.helpers

import android.view.View

/** Shows [view]: the call form of [View.showView]. */
fun showView(view: View) = view.showView()

/** Hides [view]: the call form of [View.hideView]. */
fun hideView(view: View) = view.hideView()

/** Makes [view] invisible: the call form of [View.makeInvisible]. */
fun makeInvisible(view: View) = view.makeInvisible()

/** Disables [view]: the call form of [View.disableView]. */
fun disableView(view: View) = view.disableView()

/** Enables [view]: the call form of [View.enableView]. */
fun enableView(view: View) = view.enableView()
