/*
 * Exposes weight-tracking data to the weight process screen as three paged lists (monthly, weekly,
 * daily), and hands screen events to coroutines in viewModelScope. Each list combines the
 * repository's flowWeightTrack with its own page index. All three start as null and are recomputed
 * whenever the tracked weights or that list's page index change.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.weight_process

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.android.ntduc.baseui.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import repository.AllRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import u8.DeleteFoodSideEffect

import w9.AddWeightClicked
import w9.BackClicked
import w9.DailyWeightTransform
import w9.DefaultWeightMode
import w9.DeleteWeightEvent
import w9.EditWeightClicked
import w9.ExportWeightClicked
import w9.FilterWeightClicked
import w9.MonthlyWeightTransform
import w9.ShareWeightClicked
import w9.WeeklyWeightTransform
import w9.WeightProcessAction
import w9.WeightProcessEvent

@HiltViewModel
class WeightProcessFragmentVM @Inject constructor(
    application: Application,
    allRepository: AllRepository
) : BaseViewModel(
    application
) {
    /**
     * Starts at DefaultWeightMode, and only the read-only view leaves the class.
     */
    private val _mode = MutableStateFlow(DefaultWeightMode)
    val mode = _mode.asStateFlow()

    // Monthly page state
    private val _pageMonthly = MutableStateFlow(0)
    val pageMonthly: StateFlow<Int> = _pageMonthly.asStateFlow()
    /**
     * Recomputed whenever flowWeightTrack or the monthly page emits, with the transform running on
     * Dispatchers.Default. WhileSubscribed(5000L) keeps the upstream alive for 5 seconds after the
     * last collector leaves, so a brief configuration change does not restart it. The value stays
     * null until the first combined emission.
     */
    val listWeightMonthly = combine(
        allRepository.flowWeightTrack,
        _pageMonthly,
        MonthlyWeightTransform(3, null)
    ).flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    // Weekly page state
    private val _pageWeekly = MutableStateFlow(0)
    val pageWeekly: StateFlow<Int> = _pageWeekly.asStateFlow()
    /**
     * Same pipeline as the monthly list, driven by the weekly page index and WeeklyWeightTransform
     * instead.
     */
    val listWeightWeekly = combine(
        allRepository.flowWeightTrack,
        _pageWeekly,
        WeeklyWeightTransform(3, null)
    ).flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    // Daily page state
    private val _pageDaily = MutableStateFlow(0)
    val pageDaily: StateFlow<Int> = _pageDaily.asStateFlow()
    /**
     * This one has no flowOn, unlike the monthly and weekly lists, so its transform runs in
     * viewModelScope's own context.
     */
    val listWeightDaily = combine(
        allRepository.flowWeightTrack,
        _pageDaily,
        DailyWeightTransform(3, null)
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * Every branch launches one coroutine in viewModelScope and returns at once, and the
     * coroutines are cancelled when the ViewModel is cleared. The six click branches all build
     * WeightProcessAction and differ only in the integer, 0 to 5, so that integer is the sole
     * thing telling them apart.
     */
    fun onEvent(event: WeightProcessEvent) {
        when (event) {
            is DeleteWeightEvent -> {
                // Unlike the click branches, the event object itself is handed to the block.
                viewModelScope.launch(block = DeleteFoodSideEffect(this, event, null, 21))
            }

            AddWeightClicked -> {
                viewModelScope.launch(block = WeightProcessAction(this, null, 0))
            }

            ExportWeightClicked -> {
                viewModelScope.launch(block = WeightProcessAction(this, null, 1))
            }

            ShareWeightClicked -> {
                viewModelScope.launch(block = WeightProcessAction(this, null, 2))
            }

            FilterWeightClicked -> {
                viewModelScope.launch(block = WeightProcessAction(this, null, 3))
            }

            EditWeightClicked -> {
                viewModelScope.launch(block = WeightProcessAction(this, null, 4))
            }

            BackClicked -> {
                viewModelScope.launch(block = WeightProcessAction(this, null, 5))
            }
        }
    }
}
