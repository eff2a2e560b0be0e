package common

import app.notification2.UnitConverter
import app.tracker.mealpage.AppUtils
import app.ui.binding.ChartSummaryBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.weight_process.WeightProcessFragment
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The daily bar chart of the weight progress screen: the bar picked shows its day (x, days from
 * today, in format [b]) and the weight in the unit [c]; picking nothing clears both. The screen
 * sets the fields after building it.
 */
class DailyWeightSelectionListener : OnChartValueSelectedListener {
    /** Format of the day picked. */
    var b: SimpleDateFormat? = null
    /** Unit of the weights shown. */
    var c: WeightMode? = null
    /** The screen's views. */
    var d: ChartSummaryBinding? = null
    /** The screen. */
    var f: WeightProcessFragment? = null

    override fun onValueSelected(e: Entry, h: Highlight) {
        val binding = d ?: return
        val day = AppUtils.startOfToday()
        day.add(Calendar.DAY_OF_YEAR, e.x.toInt())
        binding.labelFirst.text = (b ?: SimpleDateFormat("dd/MMM")).format(day.time)
        binding.valueSeven.text = weightText(e.y, c)
    }

    override fun onNothingSelected() {
        d?.labelFirst?.text = ""
        d?.valueSeven?.text = ""
    }
}

/** [weight], a chart value in kg, in the unit of [mode] as the axes show it: "72.5 kg", "160 lbs". */
internal fun weightText(weight: Float, mode: WeightMode?): String =
    if (mode == WeightMode.LBS) UnitConverter.formatDouble(UnitConverter.kgToPounds(weight.toDouble())) + " lbs"
    else UnitConverter.formatFloat(weight) + " kg"
