package overview

import app.notification2.UnitConverter
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels the left axis of the calories overview charts in kcal; [type] 0 is the daily bar chart,
 * 1 the weekly and 2 the monthly candle chart, all labelled alike.
 */
class YAxisFormatter(private val type: Int) : ValueFormatter() {

    /** 1250f gives "1250 kcal"; the axis bounds are whole tens, so no decimals show. */
    override fun getFormattedValue(value: Float): String = "${UnitConverter.formatFloat(value)} kcal"
}
