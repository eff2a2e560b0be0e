package common

import app.tracker.mealpage.AppUtils
import app.ui.binding.ChartSummaryBinding
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.weight_process.WeightProcessFragment
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The monthly candle chart of the weight progress screen: the candle picked shows its month (x,
 * months from this one, in format [fmt]) and the lowest and highest weight of the month in the
 * unit [mode]; picking nothing clears both. The screen sets the fields after building it.
 */
class ChunkLoaderCallback : OnChartValueSelectedListener {
    var binding: ChartSummaryBinding? = null
    var fragment: WeightProcessFragment? = null
    var fmt: SimpleDateFormat? = null
    var mode: WeightMode? = null

    override fun onValueSelected(e: Entry, h: Highlight) {
        val binding = binding ?: return
        val month = AppUtils.startOfToday()
        month.add(Calendar.MONTH, e.x.toInt())
        binding.labelSecond.text = (fmt ?: SimpleDateFormat("MMM")).format(month.time)
        val candle = e as CandleEntry
        binding.valueEight.text = weightText(candle.low, mode) + " - " + weightText(candle.high, mode)
    }

    override fun onNothingSelected() {
        binding?.labelSecond?.text = ""
        binding?.valueEight?.text = ""
    }
}
