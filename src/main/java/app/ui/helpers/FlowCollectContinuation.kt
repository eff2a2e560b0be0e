/*
 * Suspends until the flow finishes, handing every value to the collector.
 */
package app.ui.helpers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> collectFlow(flow: Flow<T>, collector: FlowCollector<T>) {
    return flow.collect(collector)
}
