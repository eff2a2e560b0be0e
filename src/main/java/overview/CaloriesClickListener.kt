package overview

import android.view.View
import app.calories.stats.ChangeMode
import app.calories.stats.NextMonth
import app.calories.stats.NextWeek
import app.calories.stats.NextYear
import app.calories.stats.PreviousMonth
import app.calories.stats.PreviousWeek
import app.calories.stats.PreviousYear
import app.calories.stats.TimeRangeDaily
import app.calories.stats.TimeRangeMonthly
import app.calories.stats.TimeRangeWeekly
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.calories_overview.CaloriesOverviewFragment

/**
 * Click handler of the calories overview; [action] picks the button: 0 back, 1 to 3 the daily,
 * weekly and monthly tabs, 4 and 5 the daily chart's previous and next 30 days, 6 and 7 the
 * weekly chart's previous and next six weeks, any other the monthly chart's previous (8) or next
 * six months.
 */
class CaloriesClickListener(
    private val fragment: CaloriesOverviewFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        when (action) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> viewModel.onEvent(ChangeMode(TimeRangeDaily))
            2 -> viewModel.onEvent(ChangeMode(TimeRangeWeekly))
            3 -> viewModel.onEvent(ChangeMode(TimeRangeMonthly))
            4 -> viewModel.onEvent(PreviousMonth)
            5 -> viewModel.onEvent(NextMonth)
            6 -> viewModel.onEvent(PreviousWeek)
            7 -> viewModel.onEvent(NextWeek)
            8 -> viewModel.onEvent(PreviousYear)
            else -> viewModel.onEvent(NextYear)
        }
    }
}
