package chartlisteners

import app.notification2.UnitConverter
import app.tracker.mealpage.AppUtils
import app.ui.binding.ChartLayoutBinding
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The monthly candle chart of the calories overview: the candle picked shows its month (x, months
 * from this one) and the lowest and highest day's calories; picking nothing clears both.
 */
class CandleChartSelectionListener(private val binding: ChartLayoutBinding) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        val month = AppUtils.startOfToday()
        month.add(Calendar.MONTH, e.x.toInt())
        binding.subtitleText.text = SimpleDateFormat("MMM/yyyy").format(month.time)
        val candle = e as CandleEntry
        binding.valueFive.text = "${UnitConverter.formatFloat(candle.low)} - ${UnitConverter.formatFloat(candle.high)} kcal"
    }

    override fun onNothingSelected() {
        binding.subtitleText.text = ""
        binding.valueFive.text = ""
    }
}
