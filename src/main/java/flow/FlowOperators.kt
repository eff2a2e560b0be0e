package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Flow operators the view models build their state with.
 */
object FlowOperators {

    /**
     * Each value of [flow] passed through [transform]; a new upstream value cancels nothing, it
     * waits for the previous transform to finish.
     */
    fun <T, R> mapFlow(flow: Flow<T>, transform: suspend (T) -> R): Flow<R> = flow.map(transform)
}
