/*
 * Holds the star rating chosen in RateDialogFragment as a StateFlow that starts at DEFAULT.
 * onEvent handles StarSelected by emitting the chosen star from a coroutine in viewModelScope, and
 * the fragment redraws from each new value.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.rate

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.ntduc.baseui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import rating.RateEvent
import rating.StarSelected
import rating.StarState

@HiltViewModel
class RateDialogFragmentVM @Inject constructor(application: Application) : BaseViewModel(
    application
) {

    /**
     * DEFAULT is the state before any star is tapped, which keeps the rate button disabled.
     */
    private val _currentStar = MutableStateFlow(StarState.DEFAULT)
    val currentStar: StateFlow<StarState> = _currentStar.asStateFlow()

    fun onEvent(event: RateEvent) {
        when (event) {
            is StarSelected -> {
                viewModelScope.launch {
                    // An emit of the value already held does not notify collectors, so repeated
                    // taps on one star cause no update.
                    _currentStar.emit(event.star)
                }
            }
        }
    }
}
