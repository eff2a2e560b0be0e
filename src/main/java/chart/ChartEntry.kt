package chart

import com.github.mikephil.charting.data.BarEntry

/**
 * One bar of the daily calories chart: [dayId] is the day's offset from today (0 today, -1
 * yesterday) and the bar's x, [value] the calories eaten that day and the bar's height.
 */
class ChartEntry(val dayId: Int, val value: Float) : BarEntry(dayId.toFloat(), value)
