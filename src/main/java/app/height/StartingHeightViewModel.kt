package app.height

import android.app.Application
import app.base.AppResources
import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import repository.AllRepository as FoodSearchViewModel

class StartingHeightViewModel(
    application: Application,
    allRepository: FoodSearchViewModel
) : AppResources(application) {
    /**
     * Restores the last entered text, or 165 when none is stored.
     */
    val tallState = MutableStateFlow(Hawk.get<String>("TALL_RECENT_OLD", "165"))
    /**
     * Falls back to centimetres when no mode is saved.
     */
    val modeState = MutableStateFlow(TallMode.get(Hawk.get<Int>("TALL_MODE_RECENT_NEW", TallMode.CM.value)))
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
