/*
 * Holds the weight screen's state as StateFlows: the selected tab, starting on daily, and one page
 * offset per period, each starting at 0. Each chart flow recombines the repository's userInfoFlow
 * with its offset, so a change to either rebuilds that period's chart. stateIn keeps the last
 * result while collectors are present and stops upstream 5 seconds after the last one leaves; null
 * means not built yet.
 */
package app.chart

import kotlinx.coroutines.Dispatchers
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.ntduc.baseui.BaseViewModel
import repository.AllRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WeightProcessViewModel (application: Application, allRepository: AllRepository) : BaseViewModel(application) {

    val modeState=MutableStateFlow<WeightEvent.ChangeMode.Tab>(WeightEvent.ChangeMode.DailyTab)
    val mode=modeState.asStateFlow()

    val dailyOffsetState=MutableStateFlow(0)
    val dailyOffset=dailyOffsetState.asStateFlow()

    /**
     * The daily chart is built on Dispatchers.Default whenever the user data or the daily offset
     * changes.
     */
    val dailyData=combine(
                allRepository.userInfoFlow,
                dailyOffsetState
            ) { userInfos, offset -> WeightDailyChartBuilder(userInfos, offset).build() }
        .flowOn(Dispatchers.Default)
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    val weeklyOffsetState=MutableStateFlow(0)
    val weeklyOffset=weeklyOffsetState.asStateFlow()

    val weeklyData=combine(allRepository.userInfoFlow, weeklyOffsetState) { userInfos, offset -> buildWeightChart(userInfos, offset) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope,SharingStarted.WhileSubscribed(5000),null)

    val monthlyOffsetState=MutableStateFlow(0)
    val monthlyOffset=monthlyOffsetState.asStateFlow()

    /**
     * This flow has no flowOn, so the monthly build runs in viewModelScope's context, which uses
     * the main dispatcher.
     */
    val monthlyData=combine(allRepository.userInfoFlow, monthlyOffsetState) { userInfos, offset ->
            WeightMonthlyChartBuilder(userInfos, offset).build()
        }
        .stateIn(viewModelScope,SharingStarted.WhileSubscribed(5000),null)


    /**
     * Each event starts its own coroutine. OpenWeightPicker and OpenGoalEditor step the daily
     * offset down and up; OpenUnitSettings and OpenReminder do the same to the weekly offset;
     * OpenPremium and RefreshEvent do it to the monthly offset.
     */
    fun onEvent(event: WeightEvent) {
        when (event) {
            is WeightEvent.ChangeMode -> viewModelScope.launch { handleSelectPeriod(event)}
            WeightEvent.OpenWeightPicker -> viewModelScope.launch { loadWeightPicker()}
            WeightEvent.OpenGoalEditor -> viewModelScope.launch { loadGoalEditor()}
            WeightEvent.OpenUnitSettings -> viewModelScope.launch { loadUnitSettings()}
            WeightEvent.OpenReminder -> viewModelScope.launch { loadReminder()}
            WeightEvent.OpenPremium -> viewModelScope.launch { loadPremium()}
            WeightEvent.RefreshEvent -> viewModelScope.launch { loadRefresh()}
        }
    }

    /**
     * StateFlow ignores a value equal to its current one, so choosing the tab already shown emits
     * nothing.
     */
    private fun handleSelectPeriod(event: WeightEvent.ChangeMode) {
        modeState.value = event.mode
    }

    /** Pages count back from the current one, 0: the previous page is one lower. */
    private fun loadWeightPicker() {
        // update applies the change atomically, so rapid taps each count; no bound is placed on
        // the offset in either direction.
        dailyOffsetState.update { it - 1 }
    }

    private fun loadGoalEditor() {
        dailyOffsetState.update { it + 1 }
    }

    private fun loadUnitSettings() {
        weeklyOffsetState.update { it - 1 }
    }

    private fun loadReminder() {
        weeklyOffsetState.update { it + 1 }
    }

    private fun loadPremium() {
        monthlyOffsetState.update { it - 1 }
    }

    private fun loadRefresh() {
        monthlyOffsetState.update { it + 1 }
    }
}
