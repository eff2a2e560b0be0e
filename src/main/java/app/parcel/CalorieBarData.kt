package app.parcel

import com.github.mikephil.charting.data.CandleEntry

/**
 * One candle of the weekly or monthly calories chart: [monthIndex] is the period's offset from the
 * current one and the candle's x; [max] and [min] are the highest and lowest day of the period,
 * drawn as the shadow, [maxF] and [minF] the body's open and close.
 */
class CalorieBarData(
    val monthIndex: Int,
    val max: Float,
    val min: Float,
    val maxF: Float,
    val minF: Float,
) : CandleEntry(monthIndex.toFloat(), max, min, maxF, minF)
