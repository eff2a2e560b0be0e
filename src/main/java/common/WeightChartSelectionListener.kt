package common

import app.tracker.mealpage.AppUtils
import app.ui.binding.ChartSummaryBinding
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.weight_process.WeightProcessFragment
import com.orhanobut.hawk.Hawk
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The weekly candle chart of the weight progress screen: the candle picked shows its week (x,
 * weeks from this one, labelled as the week axis labels it) and the lowest and highest weight of
 * the week in the stored unit; picking nothing clears both.
 */
class WeightChartSelectionListener(
    private val binding: ChartSummaryBinding,
    private val fragment: WeightProcessFragment,
) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        val week = AppUtils.startOfToday()
        week.add(Calendar.WEEK_OF_YEAR, e.x.toInt())
        binding.labelThird.text = fragment.getString(R.string.week).substring(0, 1) + SimpleDateFormat("W/MMM").format(week.time)
        val mode = WeightMode.get((Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value) as Number).toInt())
        val candle = e as CandleEntry
        binding.valueNine.text = weightText(candle.low, mode) + " - " + weightText(candle.high, mode)
    }

    override fun onNothingSelected() {
        binding.labelThird.text = ""
        binding.valueNine.text = ""
    }
}
