package flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * Flow operators the view models build their state with.
 */
object FlowOperators {

    /**
     * Each value of [flow] passed through [transform]; a new upstream value cancels nothing, it
     * waits for the previous transform to finish.
     */
    fun <T, R> mapFlow(flow: Flow<T>, transform: suspend (T) -> R): Flow<R> = flow.map(transform)

    /**
     * A state holder starting at [value].
     */
    fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /**
     * [flow] shared in [scope] as a state that holds [initialValue] until the first value.
     */
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    /**
     * Each value of [flow] passed through [transform]; a new upstream value cancels the transform
     * still running for the previous one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T, R> transformFlow(flow: Flow<T>, transform: suspend (T) -> R): Flow<R> = flow.mapLatest(transform)
}
