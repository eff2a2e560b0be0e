package app.ui.helpers

import Dc.i_2
import Dc.w0_2

suspend fun <T> collectWithAction(flow: i_2<T>, action: suspend (T) -> Unit) {
    // Suspends the caller for as long as w0_2.h runs with flow and action.
    return w0_2.h(flow, action)
}
