package overview

import app.calories.stats.OverviewModeCollector
import app.ui.helpers.collectWhenStarted
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.calories_overview.CaloriesOverviewFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Binds the calories overview to its view model while the view is started: the tab (collector
 * mode 0), the page of each period (1 daily, 2 weekly, 3 monthly) and each period's chart data (4
 * the daily bars, 5 the weekly and 6 the monthly candles).
 */
class LoadCaloriesStatsCoroutine(
    private val fragment: CaloriesOverviewFragment,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        fragment.collectWhenStarted {
            launch { viewModel.uiState.collect(OverviewModeCollector(fragment, 0)) }
            launch { viewModel.monthIndexState.collect(OverviewModeCollector(fragment, 1)) }
            launch { viewModel.weekIndexState.collect(OverviewModeCollector(fragment, 2)) }
            launch { viewModel.yearIndexState.collect(OverviewModeCollector(fragment, 3)) }
            launch { viewModel.monthStats.collect(OverviewModeCollector(fragment, 4)) }
            launch { viewModel.weekStats.collect(OverviewModeCollector(fragment, 5)) }
            launch { viewModel.yearStats.collect(OverviewModeCollector(fragment, 6)) }
        }
    }
}
