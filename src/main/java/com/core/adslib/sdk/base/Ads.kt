package com.core.adslib.sdk.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One ad slot: the ad it holds, once loaded, and the state the slot is in.
 */
abstract class Ads<T> {

    /**
     * The loaded ad, or null while none is held.
     */
    var ads: T? = null

    protected val _state = MutableStateFlow<State>(State.NONE)

    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Where a slot stands. LOADED and SHOWING carry the time they were reached, so the newest
     * slot can be told apart.
     */
    sealed class State {
        object NONE : State()
        object LOADING : State()
        data class LOADED(val time: Long) : State()
        data class SHOWING(val time: Long) : State()
        object ERROR : State()
    }
}
