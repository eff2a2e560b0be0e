/*
 * Keeps whether the soft keyboard is showing: onEvent takes a show event and writes its flag into
 * the mutable flow, and observers read the read-only view beside it.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.ntduc.baseui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import z7.KeyboardEvent
import z7.KeyboardEventShow

@HiltViewModel
open class KeyboardVM @Inject constructor(application: Application) : BaseViewModel(application) {

    @JvmField
    val _isKeyboardShowing = MutableStateFlow(false)
    val isKeyboardShowing = _isKeyboardShowing.asStateFlow()

    fun onEvent(event: KeyboardEvent) {
        when (event) {
            is KeyboardEventShow -> {
                viewModelScope.launch {
                    // A StateFlow drops a value equal to its current one, so repeating the same
                    // visibility does not notify collectors again.
                    _isKeyboardShowing.emit(event.isShowing)
                }
            }
        }
    }
}
