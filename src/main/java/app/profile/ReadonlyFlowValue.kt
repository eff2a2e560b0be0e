package app.profile

import kotlinx.coroutines.flow.StateFlow

/**
 * The state flow that a read-only view from `asStateFlow()` wraps (kotlinx's `ReadonlyStateFlow.flow`).
 * The view reads through to it, so `state.flow.value` is the view's own `value`.
 */
val <T> StateFlow<T>.flow: StateFlow<T>
    get() = this
