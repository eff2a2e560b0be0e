package app.ui.helpers

import Dc.i_2
import Dc.j_2

suspend fun <T> collectFlow(flow: i_2<T>, collector: j_2<T>) {
    // Suspends the caller for as long as flow.collect runs.
    return flow.collect(collector)
}
