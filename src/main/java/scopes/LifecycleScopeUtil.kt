package scopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Starts the coroutines of screens and view models in the scope they are given.
 */
object LifecycleScopeUtil {

    /**
     * Collects [flow] into [collector] in a new coroutine of [scope]; returns at once.
     */
    @JvmStatic
    fun <T> launchCollect(scope: CoroutineScope, flow: Flow<T>, collector: FlowCollector<T>): Job =
        scope.launch { flow.collect(collector) }
}
