package chartselection

import app.notification2.UnitConverter
import app.tracker.mealpage.AppUtils
import app.ui.binding.ChartLayoutBinding
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.calories_overview.CaloriesOverviewFragment
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The weekly candle chart of the calories overview: the candle picked shows its week (x, weeks
 * from this one, labelled as the week axis labels it) and the lowest and highest day's calories;
 * picking nothing clears both.
 */
class ChartSelectionListener(
    private val binding: ChartLayoutBinding,
    private val fragment: CaloriesOverviewFragment,
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        val week = AppUtils.startOfToday()
        week.add(Calendar.WEEK_OF_YEAR, e.x.toInt())
        binding.footerText.text = fragment.getString(R.string.week).substring(0, 1) + SimpleDateFormat("W/MMM").format(week.time)
        val candle = e as CandleEntry
        binding.valueSix.text = "${UnitConverter.formatFloat(candle.low)} - ${UnitConverter.formatFloat(candle.high)} kcal"
    }

    override fun onNothingSelected() {
        binding.footerText.text = ""
        binding.valueSix.text = ""
    }
}
