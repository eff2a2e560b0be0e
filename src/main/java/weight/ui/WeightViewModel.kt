/*
 * Turns typed weight text and a KG or LBS mode into a bounded weight in kilograms and saves it as
 * today's starting weight. The text and the mode live in MutableStateFlows seeded from Hawk
 * storage, and each change is written back there, so the last entry survives restarts. uiState
 * combines both with the repository's body metrics. handleEvent either updates one of the inputs
 * or, for AppComponent, saves uiState's current value.
 */
package weight.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.ntduc.baseui.BaseViewModel
import repository.AllRepository
import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.orhanobut.hawk.Hawk
import app.tracker.mealpage.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class WeightViewModel(application: Application,
                      private val allRepository: AllRepository) :
    BaseViewModel(application) {

    val weightFlow = MutableStateFlow<String>(Hawk.get("WEIGHT_RECENT_OLD", "54"))
    val modeFlow = MutableStateFlow(
        WeightMode.get(
            Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)
        )
    )

    /**
     * Emits null until body metrics exist. Text that does not parse falls back to the stored
     * current weight, so "abc" in KG yields weightCurrent; "20" also does, through the range check
     * below. "72.5" yields 72.5.
     */
    val uiState: StateFlow<Double?> = combine(
        weightFlow,
        modeFlow,
        allRepository.bodyMetricsFlow
    ) { weightText, mode, bodyMetrics ->
        if(bodyMetrics == null) return@combine null
        val currentWeight = weightText.toDoubleOrNull()?.let { typedWeight ->
            when(mode){
                WeightMode.KG -> typedWeight
                // The conversion happens before the range check, so the 30 to 500 bounds always
                // apply in kilograms.
                WeightMode.LBS -> UnitConverter.poundsToKg(typedWeight)
            }
        } ?: bodyMetrics.weightCurrent
        // Out-of-range values fall back to the stored current weight
        if(currentWeight < 30.0 || currentWeight > 500.0){
            bodyMetrics.weightCurrent
        } else {
            currentWeight
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    init {
        // This subscriber lasts as long as the ViewModel, so WhileSubscribed never stops sharing
        // and uiState.value stays current for the save branch.
        viewModelScope.launch {
            uiState.collect { }
        }
    }

    fun handleEvent(event: WeightEvent){
        when(event){
            is ChangeWeight -> {
                viewModelScope.launch {
                    val newWeight = event.weight.trim()
                    weightFlow.value = newWeight
                    Hawk.put("WEIGHT_RECENT_OLD", newWeight)
                }
            }
            is ChangeWeightMode -> {
                viewModelScope.launch{
                    modeFlow.value = event.mode
                    Hawk.put("WEIGHT_MODE_RECENT_NEW", event.mode.value)
                }
            }
            // The weight shown, already bounded by uiState, becomes the starting weight of today's
            // profile row.
            AppComponent -> {
                // The save is skipped without notice while the body metrics or the computed weight
                // are still null.
                val user = allRepository.bodyMetricsFlow.value ?: return
                val weight = uiState.value ?: return
                allRepository.userInfoRepository.saveUserInfo(
                    user.copy(date = AppUtils.startOfToday().timeInMillis, weightStart = weight)
                )
            }
        }
    }

}
