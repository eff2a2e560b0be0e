/*
 * Holds the calorie statistics screen's state: the chosen time range and one page index each for
 * the weekly, monthly and yearly charts. Each chart flow joins the repository's daily calorie list
 * with its own index and rebuilds its result whenever either changes. onEvent is the only path
 * that changes the range or an index.
 */
package app.calories.stats

import android.app.Application
import androidx.lifecycle.viewModelScope
import repository.AllRepository
import com.android.ntduc.baseui.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CaloriesViewModel(
    application: Application,
    allRepository: AllRepository
) : BaseViewModel(application) {

    /**
     * Starts on the daily range, and only a ChangeMode event replaces it.
     */
    private val _uiState = MutableStateFlow<TimeRange>(TimeRangeDaily)
    val uiState: StateFlow<TimeRange> = _uiState.asStateFlow()

    /**
     * No bound is applied here, and WeeklyCalorieStats receives this value as selectedMode.
     */
    private val weekIndex = MutableStateFlow(0)
    val weekIndexState = weekIndex.asStateFlow()

    /**
     * Null until the first combined value arrives. WhileSubscribed(5000) keeps the upstream
     * running for five seconds after the last collector leaves, so a brief resubscription does not
     * restart it.
     */
    val weekStats = combine(allRepository.caloriesDailyListFlow, weekIndex) { list, index ->
        WeeklyCalorieStats(list, selectedMode = index)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    private val monthIndex = MutableStateFlow(0)
    val monthIndexState = monthIndex.asStateFlow()

    val monthStats = combine(allRepository.caloriesDailyListFlow, monthIndex) { list, index ->
        dailyCaloriesSeries(arrayOf(list, index))
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    private val yearIndex = MutableStateFlow(0)
    val yearIndexState = yearIndex.asStateFlow()

    val yearStats = combine(allRepository.caloriesDailyListFlow, yearIndex) { list, index ->
        calorieChartLoader(list, screenMode = index)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    /**
     * Every index change goes through update, an atomic read-modify-write, so quick repeated taps
     * each move the index by one.
     */
    fun onEvent(event: CalendarEvent) {
        when (event) {
            is ChangeMode -> viewModelScope.launch { _uiState.value = event.mode }
            // Pages count back from the current one, 0; Previous moves the index down, Next up.
            PreviousWeek -> viewModelScope.launch { weekIndex.update { it - 1 } }
            NextWeek -> viewModelScope.launch { weekIndex.update { it + 1 } }
            PreviousMonth -> viewModelScope.launch { monthIndex.update { it - 1 } }
            NextMonth -> viewModelScope.launch { monthIndex.update { it + 1 } }
            PreviousYear -> viewModelScope.launch { yearIndex.update { it - 1 } }
            NextYear -> viewModelScope.launch { yearIndex.update { it + 1 } }
        }
    }
}
