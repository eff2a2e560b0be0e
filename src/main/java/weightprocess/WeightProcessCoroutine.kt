package weightprocess

import app.chart.WeightProcessCollector
import app.ui.helpers.collectWhenStarted
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.weight_process.WeightProcessFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Binds the weight progress screen to its view model while the view is started: the tab
 * (collector type 0), the page of each period (1 daily, 2 weekly, 3 monthly) and each period's
 * chart data (4 the daily bars, 5 the weekly and 6 the monthly candles).
 */
class WeightProcessCoroutine(
    private val fragment: WeightProcessFragment,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.getViewModel()
        fragment.collectWhenStarted {
            launch { viewModel.mode.collect(WeightProcessCollector(fragment, 0)) }
            launch { viewModel.dailyOffset.collect(WeightProcessCollector(fragment, 1)) }
            launch { viewModel.weeklyOffset.collect(WeightProcessCollector(fragment, 2)) }
            launch { viewModel.monthlyOffset.collect(WeightProcessCollector(fragment, 3)) }
            launch { viewModel.dailyData.collect(WeightProcessCollector(fragment, 4)) }
            launch { viewModel.weeklyData.collect(WeightProcessCollector(fragment, 5)) }
            launch { viewModel.monthlyData.collect(WeightProcessCollector(fragment, 6)) }
        }
    }
}
