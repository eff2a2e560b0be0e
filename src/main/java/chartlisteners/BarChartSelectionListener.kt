package chartlisteners

import app.notification2.UnitConverter
import app.tracker.mealpage.AppUtils
import app.ui.binding.ChartLayoutBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The daily bar chart of the calories overview: the bar picked shows its day (x, days from today)
 * and the calories eaten that day; picking nothing clears both.
 */
class BarChartSelectionListener(private val binding: ChartLayoutBinding) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        val day = AppUtils.startOfToday()
        day.add(Calendar.DAY_OF_YEAR, e.x.toInt())
        binding.titleText.text = SimpleDateFormat("dd/MMM").format(day.time)
        binding.valueFour.text = "${UnitConverter.formatFloat(e.y)} kcal"
    }

    override fun onNothingSelected() {
        binding.titleText.text = ""
        binding.valueFour.text = ""
    }
}
