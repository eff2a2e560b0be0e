/*
 * Keeps the calorie overview's display mode and three page offsets: monthly, weekly and daily.
 * Each offset is combined with the repository's daily-calories-with-food stream through action to
 * build one paged list. onEvent turns UI events into coroutine calls of handleCaloriesEvent or
 * handleCaloriesAction. Each list stays null until its first combination runs.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.calories_overview

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.ntduc.baseui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.AllRepository
import i8.CaloriesEvent
import i8.BelvoTo
import i8.DailyView
import i8.DateSelected
import i8.NextPage
import i8.PreviousPage
import i8.TodayView
import i8.MonthlyView
import i8.WeeklyView
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CaloriesOverviewFragmentVM @Inject constructor(application: Application,allRepository: AllRepository) : BaseViewModel(application) {


    /**
     * Starts at BelvoTo.Default. _mode is public and mutable, so other code can write it, while
     * mode is the read-only view.
     */
    val _mode = MutableStateFlow<BelvoTo>(BelvoTo.Default)
    val mode = _mode.asStateFlow()

    private val _allCaloriesDailyWithFood = allRepository.allCaloriesDailyWithFood


    /**
     * Page offset for the monthly list, starting at 0. Any change re-runs the combine below.
     */
    val _pageMonthly = MutableStateFlow(0)
    val pageMonthly = _pageMonthly.asStateFlow()

    /**
     * Re-runs whenever the repository stream or the monthly page emits, passing MONTH as the
     * period field and DAY_OF_MONTH as the per-item field. WhileSubscribed(5000) keeps the
     * upstream alive for five seconds after the last collector leaves, so a quick resubscribe does
     * not restart it.
     */
    val listCaloriesMonthly = combine(
        _allCaloriesDailyWithFood,
        _pageMonthly
    ) { a, b ->
        return@combine action(a, b, Calendar.MONTH, Calendar.DAY_OF_MONTH)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)


    val _pageWeekly = MutableStateFlow(0)
    val pageWeekly = _pageWeekly.asStateFlow()

    /**
     * Same pipeline as the monthly list, but it pairs WEEK_OF_YEAR with DAY_OF_WEEK and follows
     * _pageWeekly.
     */
    val listCaloriesWeekly = combine(
        _allCaloriesDailyWithFood,
        _pageWeekly
    ) { a, b ->
        return@combine action(a, b, Calendar.WEEK_OF_YEAR, Calendar.DAY_OF_WEEK)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)


    val _pageDaily = MutableStateFlow(0)
    val pageDaily = _pageDaily.asStateFlow()

    /**
     * The daily list pairs DAY_OF_YEAR with the literal 1 and follows _pageDaily.
     */
    val listCaloriesDaily = combine(
        _allCaloriesDailyWithFood,
        _pageDaily
    ) { a, b ->
        return@combine action(a, b, Calendar.DAY_OF_YEAR, 1)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)


    /**
     * Each branch launches its own coroutine in viewModelScope, so onEvent returns without
     * waiting, and pending work is cancelled when the ViewModel is cleared.
     */
    fun onEvent(event: CaloriesEvent) {
        when (event) {
            is DateSelected -> viewModelScope.launch {
                handleCaloriesEvent(
                    event = event,
                )
            }

            PreviousPage -> viewModelScope.launch {
                handleCaloriesAction(
                    action = CALORIES_ACTION.PREVIOUS_PAGE,
                )
            }

            NextPage -> viewModelScope.launch {
                handleCaloriesAction(
                    action = CALORIES_ACTION.NEXT_PAGE,
                )
            }

            TodayView -> viewModelScope.launch {
                handleCaloriesAction(
                    action = CALORIES_ACTION.TODAY,
                )
            }

            MonthlyView -> viewModelScope.launch {
                handleCaloriesAction(
                    action = CALORIES_ACTION.MONTHLY,
                )
            }

            WeeklyView -> viewModelScope.launch {
                handleCaloriesAction(
                    action = CALORIES_ACTION.WEEKLY,
                )
            }

            DailyView -> viewModelScope.launch {
                handleCaloriesAction(
                    action = CALORIES_ACTION.DAILY,
                )
            }
        }

    }

}
