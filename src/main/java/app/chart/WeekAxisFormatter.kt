/*
 * Turns chart x values, read as week offsets from the start of today, into labels that join the
 * first character of the week string resource with the week of month and the short month name. The
 * fragment passed to either constructor supplies that string, so it must be attached to a context
 * whenever labels are drawn.
 */
package app.chart

import androidx.fragment.app.Fragment as SearchFragment
import com.github.mikephil.charting.formatter.ValueFormatter as AxisValueFormatter
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.calories_overview.CaloriesOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.weight_process.WeightProcessFragment
import java.text.SimpleDateFormat
import java.util.Calendar

class WeekAxisFormatter private constructor(
    private val style: Int,
    private val fragment: SearchFragment
) : AxisValueFormatter() {
    constructor(fragment: CaloriesOverviewFragment) : this(1, fragment)

    constructor(fragment: WeightProcessFragment) : this(0, fragment)

    private val format = SimpleDateFormat("W/MMM")

    // value is a week offset from today; label is the first letter of "week" plus the week of month
    override fun getFormattedValue(value: Float): String {
        when (style) {
            1 -> {
                val calendar = AppUtils.startOfToday()
                // toInt truncates toward zero, so 2.7 moves two weeks ahead and -1.5 moves one
                // week back.
                calendar.add(Calendar.WEEK_OF_YEAR, value.toInt())
                return fragment.getString(R.string.week).substring(0, 1) +
                        format.format(calendar.time)
            }

            else -> {
                val calendar = AppUtils.startOfToday()
                calendar.add(Calendar.WEEK_OF_YEAR, value.toInt())
                return fragment.getString(R.string.week).substring(0, 1) +
                        format.format(calendar.time)
            }
        }
    }
}
