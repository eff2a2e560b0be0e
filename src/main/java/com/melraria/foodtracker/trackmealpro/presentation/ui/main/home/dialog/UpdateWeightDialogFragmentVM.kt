/*
 * Keeps the edited weight as text and steps it by 0.1 on plus or minus. A stepped value outside 1
 * to 650 is dropped, for the unit read from Hawk under "WEIGHT_MODE_RECENT_NEW", which falls back
 * to KG when unset.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.dialog

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.ntduc.baseui.BaseViewModel
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.lifecycle.HiltViewModel
import events.WeightEvent
import formatting.formatToFloat
import formatting.formatToString
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class UpdateWeightDialogFragmentVM @Inject constructor(
    application: Application
) : BaseViewModel(application) {

    private val _weightString = MutableStateFlow("")
    val weightString = _weightString.asStateFlow()

    /**
     * The unit is read once, at construction. updateNewWeight reads the stored unit again on each
     * call rather than using this flow.
     */
    private val _weightMode = MutableStateFlow(WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)))
    val weightMode = _weightMode.asStateFlow()

    /**
     * Pairs text and unit. It is null until first collected, and the upstream stops 5 s after the
     * last collector leaves.
     */
    val weight = combine(_weightString, _weightMode) { weightString, weightMode
        ->
        Pair(weightString, weightMode)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(
            5000
        ),
        null
    )

    fun updateNewWeight(newWeight: Float) {
        // Values outside the allowed range for the current unit are ignored
        when (WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value))) {
            WeightMode.KG -> {
                if (newWeight < 1f || newWeight > 650f) {
                    return
                }
            }
            WeightMode.LBS -> {
                // For LBS, both sides pass through formatToFloat before the comparison, whereas KG
                // compares the raw float.
                if (newWeight.toDouble().formatToFloat() < 1.toDouble()
                        .formatToFloat() || newWeight.toDouble()
                        .formatToFloat() > 650.toDouble().formatToFloat()
                ) {
                    return
                }
            }
        }
        // Only a stepped, in-range value is formatted back here. Typed text is stored as entered
        // by the WeightDrink branch.
        _weightString.value = newWeight.formatToString()
    }

    fun onEvent(event: WeightEvent) {
        when (event) {
            is WeightEvent.WeightDrink -> viewModelScope.launch {
                _weightString.emit(event.value)
            }
            WeightEvent.Plus -> viewModelScope.launch {
                // Unparseable text counts as 0. For example, "70" becomes 70.1 and is kept in KG,
                // while "abc" becomes 0.1, falls below 1, and leaves the text unchanged.
                updateNewWeight((_weightString.value.toFloatOrNull() ?: 0f) + 0.1f)
            }
            WeightEvent.Minus -> viewModelScope.launch {
                updateNewWeight((_weightString.value.toFloatOrNull() ?: 0f) - 0.1f)
            }
        }
    }
}
