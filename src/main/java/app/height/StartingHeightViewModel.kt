/*
 * Holds the starting-height screen's state: the typed height text and unit mode, both seeded from
 * Hawk, are combined with the repository's body metrics into a validated centimetre value. Events
 * update the text or mode, and ConfirmHeight writes that value into today's profile row.
 */
package app.height

import android.app.Application
import com.android.ntduc.baseui.BaseViewModel
import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode
import com.orhanobut.hawk.Hawk
import app.tracker.mealpage.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import repository.AllRepository

class StartingHeightViewModel(
    application: Application,
    private val allRepository: AllRepository
) : BaseViewModel(application) {
    /**
     * Defaults to "165" when nothing was stored; saveRecentTall writes the same key.
     */
    val tallState = MutableStateFlow(Hawk.get<String>("TALL_RECENT_OLD", "165"))
    /**
     * Reads the unit as an Int code, defaulting to the centimetre code.
     */
    val modeState = MutableStateFlow(TallMode.get(Hawk.get<Int>("TALL_MODE_RECENT_NEW", TallMode.CM.value)))
    /**
     * Recomputes on any change of text, mode or metrics on Dispatchers.Default; Eagerly starts
     * collecting at once, so value stays null until the first result or while metrics are absent.
     */
    val tallStateFlow = combine(tallState, modeState, allRepository.bodyMetricsFlow) { tallInput, mode, bodyMetrics ->
        computeTall(tallInput, mode, bodyMetrics)
    }.flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch(block = HeightLogContinuation(this@StartingHeightViewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    fun onEvent(event: HeightEvent) {
        when (event) {
            is ChangeTall -> {
                viewModelScope.launch { saveRecentTall(event,this@StartingHeightViewModel) }
            }
            is ChangeTallMode -> viewModelScope.launch(block = EffectHandlerContinuation(event, this@StartingHeightViewModel, null) as suspend CoroutineScope.() -> Unit)
            // The height shown becomes the starting and current height of today's profile row.
            ConfirmHeight -> {
                // If either value is still null, confirming saves nothing.
                val user = allRepository.bodyMetricsFlow.value ?: return
                val tall = tallStateFlow.value ?: return
                allRepository.userInfoRepository.saveUserInfo(
                    user.copy(date = AppUtils.startOfToday().timeInMillis, tallStart = tall, tallCurrent = tall)
                )
            }
        }
    }
}
