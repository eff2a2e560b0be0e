package app.height

import android.app.Application
import app.base.AppResources
import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode
import com.orhanobut.hawk.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.calories2.FoodSearchViewModel

class StartingHeightViewModel(
    application: Application,
    allRepository: FoodSearchViewModel
) : AppResources(application) {
    /**
     * Restores the last entered text, or 165 when none is stored.
     */
    val tallState = MutableStateFlow(c_2.a.f<String>("165","TALL_RECENT_OLD"))
    /**
     * Falls back to centimetres when no mode is saved.
     */
    val modeState = MutableStateFlow(TallMode.get(c_2.a.f<Int>(TallMode.CM.value,"TALL_MODE_RECENT_NEW")))
    /**
     * Recomputes whenever the text, unit or user info changes. Eagerly starts collecting at
     * creation, and the value is null until the first result.
     */
    val tallStateFlow = combine(tallState, modeState, allRepository.bodyMetricsFlow) { tallInput, mode, bodyMetrics ->
        computeTall(tallInput, mode, bodyMetrics)
    }.flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch { HeightLog(this@StartingHeightViewModel) }
    }

    fun onEvent(event: HeightEvent) {
        when (event) {
            is ChangeTall -> {
                viewModelScope.launch { saveRecentTall(event,this@StartingHeightViewModel) }
            }
            is ChangeTallMode -> viewModelScope.launch { EffectHandler(event) }
            // ConfirmHeight changes no state in this view model.
            ConfirmHeight -> {}
        }
    }
}
