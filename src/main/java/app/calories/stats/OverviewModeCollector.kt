/*
 * Applies each value of the calories overview flows to the views of the fragment's
 * ChartLayoutBinding. Every OverviewModeCollector instance handles one flow, and its mode picks
 * one branch of emit. Mode 0 highlights the selected time range tab. Modes 1 to 3 set the page
 * label and the next-page button for the daily, weekly and monthly tabs. Mode 4 draws the bar
 * chart, mode 5 the bottom candle chart, and any other mode the top candle chart. Values arrive as
 * Any? and are cast per branch, so the flow's values must match the type its mode expects.
 */
package app.calories.stats

import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.data.BarData as BarChartData
import com.github.mikephil.charting.data.BarDataSet as BarDataSetImpl
import com.github.mikephil.charting.data.CandleData as CandleChartData
import com.github.mikephil.charting.data.CandleDataSet as CandleDataSetImpl
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet as ChartDataSet
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.calories_overview.CaloriesOverviewFragment
import app.ui.binding.ChartLayoutBinding
import fonts.FontLoader
import app.ui.helpers.disableView
import app.ui.helpers.enableView
import app.ui.helpers.hideView
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView
import kotlinx.coroutines.flow.FlowCollector
import strings.StringUtils
import app.tracker.mealpage.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Collects one of the calories overview flows into the fragment's views;
 * [mode] selects which flow this instance handles.
 */
class OverviewModeCollector(
  private val fragment: CaloriesOverviewFragment,
  private val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Runs once per emitted value and stores nothing between calls. fragment.binding is read again
     * on each use, so it must be a ChartLayoutBinding at the time of every emit. A value of the
     * wrong type fails with ClassCastException at the branch's cast.
     */
    override suspend fun emit(value: Any?) {
        val collector = this@OverviewModeCollector
        val fragment = collector.fragment
        // Only modes 0 to 5 have their own branch. Any other int, including negative ones, falls
        // to the else branch and the top candle chart.
        when (collector.mode) {
            0 -> {
                // highlight the selected tab and show only its layout
                val range = value as TimeRange
                // The selected range gets typeface R.font.metropolis_bold, colour #1A1B1D, a
                // visible underline and a visible layout. The other two get typeface
                // R.font.product_sans_regular, grey #838383, invisible underlines and hidden
                // layouts. valueThree belongs to the weekly tab and valueTwo to the monthly one.
                if (range == TimeRangeDaily) {
                    // Every branch writes all three tabs, underlines and layouts, so the result
                    // depends only on range and not on the tab that was selected before.
                    val binding = fragment.binding as ChartLayoutBinding
                    // Typefaces are loaded again through FontLoader on every emit.
                    // requireContext() throws if the fragment is not attached.
                    val dailyTypeface = FontLoader.loadTypeface(fragment.requireContext(), R.font.metropolis_bold)
                    StringUtils.applyStyle(binding.valueOne, dailyTypeface, "#1A1B1D")
                    val lineDaily = binding.lineDaily
                    showView(lineDaily)
                    val weeklyTypeface = FontLoader.loadTypeface(fragment.requireContext(), R.font.product_sans_regular)
                    StringUtils.applyStyle(binding.valueThree, weeklyTypeface, "#838383")
                    val lineWeekly = binding.lineWeekly
                    makeInvisible(lineWeekly)
                    val monthlyTypeface = FontLoader.loadTypeface(fragment.requireContext(), R.font.product_sans_regular)
                    StringUtils.applyStyle(binding.valueTwo, monthlyTypeface, "#838383")
                    val lineMonthly = binding.lineMonthly
                    makeInvisible(lineMonthly)
                    val layoutDaily = binding.layoutDaily
                    showView(layoutDaily)
                    val layoutWeekly = binding.layoutWeekly
                    hideView(layoutWeekly)
                    val layoutMonthly = binding.layoutMonthly
                    hideView(layoutMonthly)
                } else if (range == TimeRangeWeekly) {
                    val binding = fragment.binding as ChartLayoutBinding
                    val dailyTypeface = FontLoader.loadTypeface(fragment.requireContext(), R.font.product_sans_regular)
                    StringUtils.applyStyle(binding.valueOne, dailyTypeface, "#838383")
                    val lineDaily = binding.lineDaily
                    makeInvisible(lineDaily)
                    val weeklyTypeface = FontLoader.loadTypeface(fragment.requireContext(), R.font.metropolis_bold)
                    StringUtils.applyStyle(binding.valueThree, weeklyTypeface, "#1A1B1D")
                    val lineWeekly = binding.lineWeekly
                    showView(lineWeekly)
                    val monthlyTypeface = FontLoader.loadTypeface(fragment.requireContext(), R.font.product_sans_regular)
                    StringUtils.applyStyle(binding.valueTwo, monthlyTypeface, "#838383")
                    val lineMonthly = binding.lineMonthly
                    makeInvisible(lineMonthly)
                    val layoutDaily = binding.layoutDaily
                    hideView(layoutDaily)
                    val layoutWeekly = binding.layoutWeekly
                    showView(layoutWeekly)
                    val layoutMonthly = binding.layoutMonthly
                    hideView(layoutMonthly)
                } else {
                    // A TimeRange other than the three known values throws
                    // NoWhenBranchMatchedException before any view is changed.
                    if (range != TimeRangeMonthly) {
                        throw NoWhenBranchMatchedException()
                    }
                    val binding = fragment.binding as ChartLayoutBinding
                    val dailyTypeface = FontLoader.loadTypeface(fragment.requireContext(), R.font.product_sans_regular)
                    StringUtils.applyStyle(binding.valueOne, dailyTypeface, "#838383")
                    val lineDaily = binding.lineDaily
                    makeInvisible(lineDaily)
                    val weeklyTypeface = FontLoader.loadTypeface(fragment.requireContext(), R.font.product_sans_regular)
                    StringUtils.applyStyle(binding.valueThree, weeklyTypeface, "#838383")
                    val lineWeekly = binding.lineWeekly
                    makeInvisible(lineWeekly)
                    val monthlyTypeface = FontLoader.loadTypeface(fragment.requireContext(), R.font.metropolis_bold)
                    StringUtils.applyStyle(binding.valueTwo, monthlyTypeface, "#1A1B1D")
                    val lineMonthly = binding.lineMonthly
                    showView(lineMonthly)
                    val layoutDaily = binding.layoutDaily
                    hideView(layoutDaily)
                    val layoutWeekly = binding.layoutWeekly
                    hideView(layoutWeekly)
                    val layoutMonthly = binding.layoutMonthly
                    showView(layoutMonthly)
                }
                Unit
            }
            1 -> {
                // end is the page index. Page 0 covers days -29..0, counted from today, and end =
                // -1 covers days -59..-30.
                val end = (value as Number).toInt()
                // Page 0 already ends today, so its next button is disabled and dimmed to half
                // alpha. Any other page enables the button again at full alpha.
                if (end == 0) {
                    val binding = fragment.binding as ChartLayoutBinding
                    disableView(binding.nextDaily)
                    (fragment.binding as ChartLayoutBinding).nextDaily.setAlpha(0.5f)
                } else {
                    val binding = fragment.binding as ChartLayoutBinding
                    enableView(binding.nextDaily)
                    (fragment.binding as ChartLayoutBinding).nextDaily.setAlpha(1.0f)
                }
                // 30-day page, offsets in days from today
                val toDay = end * 30
                val fromDay = toDay - 29
                // The pattern prints the day of the month and the short month name in the default
                // locale.
                val formatter = SimpleDateFormat("dd/MMM")
                val startCalendar = Calendar.getInstance()
                val debugMode = App.debugMode
                // Each calendar moves by whole calendar days from the start of today, so every
                // endpoint stays at the start of its day.
                startCalendar.setTimeInMillis(AppUtils.startOfToday().getTimeInMillis())
                startCalendar.add(Calendar.DAY_OF_YEAR, fromDay)
                val startFormatted = formatter.format(startCalendar.getTime())
                val endCalendar = Calendar.getInstance()
                endCalendar.setTimeInMillis(AppUtils.startOfToday().getTimeInMillis())
                endCalendar.add(Calendar.DAY_OF_YEAR, toDay)
                val endFormatted = formatter.format(endCalendar.getTime())
                val labelOne = (fragment.binding as ChartLayoutBinding).labelOne
                // Both ends are inclusive, so the label spans exactly the 30 days of the page.
                val text = StringUtils.joinWith(startFormatted, " - ", endFormatted)
                labelOne.setText(text)
                Unit
            }
            // Mode 2 sets the weekly tab's label and next button. It uses the same page index as
            // mode 1, with weeks in place of days.
            2 -> {
                val end = (value as Number).toInt()
                if (end == 0) {
                    val binding = fragment.binding as ChartLayoutBinding
                    disableView(binding.nextWeekly)
                    (fragment.binding as ChartLayoutBinding).nextWeekly.setAlpha(0.5f)
                } else {
                    val binding = fragment.binding as ChartLayoutBinding
                    enableView(binding.nextWeekly)
                    (fragment.binding as ChartLayoutBinding).nextWeekly.setAlpha(1.0f)
                }
                // A weekly page holds 6 weeks. end = 0 gives weeks -5..0, and end = -1 gives weeks
                // -11..-6.
                val toWeek = end * 6
                val fromWeek = toWeek - 5
                // W is the week within the month, so each end of the label shows the week of its
                // month and the month, not the week of the year.
                val formatter = SimpleDateFormat("W/MMM")
                val debugMode = App.debugMode
                val startWeekCalendar = AppUtils.startOfToday()
                // Field 3 is Calendar.WEEK_OF_YEAR, so the calendar moves by whole weeks from the
                // start of today. This calendar is changed in place, so the end of the range uses
                // a second one from startOfToday.
                startWeekCalendar.add(3, fromWeek)
                val startFormattedRaw = formatter.format(startWeekCalendar.getTime())
                // Only the first character of R.string.week is kept, so substring needs that
                // string to be non-empty.
                val startInitial = fragment.getString(R.string.week).substring(0, 1)
                val startLabel = StringUtils.prefix(startInitial, startFormattedRaw)
                val endWeekCalendar = AppUtils.startOfToday()
                endWeekCalendar.add(3, toWeek)
                val endFormattedRaw = formatter.format(endWeekCalendar.getTime())
                val endInitial = fragment.getString(R.string.week).substring(0, 1)
                val endLabel = StringUtils.prefix(endInitial, endFormattedRaw)
                val labelThree = (fragment.binding as ChartLayoutBinding).labelThree
                val text = StringUtils.joinWith(startLabel, " - ", endLabel)
                labelThree.setText(text)
                Unit
            }
            // Mode 3 sets the monthly tab's label and next button from the page index.
            3 -> {
                val end = (value as Number).toInt()
                if (end == 0) {
                    val binding = fragment.binding as ChartLayoutBinding
                    disableView(binding.nextMonthly)
                    (fragment.binding as ChartLayoutBinding).nextMonthly.setAlpha(0.5f)
                } else {
                    val binding = fragment.binding as ChartLayoutBinding
                    enableView(binding.nextMonthly)
                    (fragment.binding as ChartLayoutBinding).nextMonthly.setAlpha(1.0f)
                }
                // A monthly page also holds 6 units. end = 0 gives months -5..0, and end = -1
                // gives months -11..-6.
                val toMonth = end * 6
                val fromMonth = toMonth - 5
                val formatter = SimpleDateFormat("MMM/yyyy")
                val debugMode = App.debugMode
                val startMonthCalendar = AppUtils.startOfToday()
                // Field 2 is Calendar.MONTH. When the target month is shorter, Calendar keeps the
                // day within that month, and only month and year are printed.
                startMonthCalendar.add(2, fromMonth)
                val startFormatted = formatter.format(startMonthCalendar.getTime())
                val endMonthCalendar = AppUtils.startOfToday()
                endMonthCalendar.add(2, toMonth)
                val endFormatted = formatter.format(endMonthCalendar.getTime())
                val labelTwo = (fragment.binding as ChartLayoutBinding).labelTwo
                val text = StringUtils.joinWith(startFormatted, " - ", endFormatted)
                labelTwo.setText(text)
                Unit
            }
            // Mode 4 expects a Pair of bar entries and a two-item list [axis minimum, axis
            // maximum].
            4 -> {
                // pair of (entries, [axis minimum, axis maximum])
                val pair = value as Pair<*, *>?
                if (pair == null) {
                    // A null or empty series returns before barChart is touched, so the chart
                    // keeps the data it last showed.
                    return Unit
                }
                if ((pair.first as List<*>).isEmpty()) {
                    return Unit
                }
                // The unchecked cast only checks that the value is a List. Elements that are not
                // BarEntry fail later, when the data set reads them.
                @Suppress("UNCHECKED_CAST")
                val barSet = BarDataSetImpl(pair.first as List<BarEntry>, "Calories Daily")
                // One green colour is used for all bars, and setDrawValues(false) leaves out the
                // number above each bar.
                barSet.setColor(Color.parseColor("#8AB784"))
                barSet.setDrawValues(false)
                val dataSets = ArrayList<ChartDataSet>()
                dataSets.add(barSet)
                val barData = BarChartData(dataSets)
                val barChart = (fragment.binding as ChartLayoutBinding).barChart
                // Both bounds are cut to whole numbers, and fixing them stops the left axis from
                // fitting itself to the data. With bounds built the way dailyCaloriesSeries builds
                // them, daily totals from 456 to 1234 give 440 and 1240.
                barChart.getAxisLeft().setAxisMinimum(((pair.second as List<*>)[0] as Number).toInt().toFloat())
                val axisLeft = barChart.getAxisLeft()
                axisLeft.setAxisMaximum(((pair.second as List<*>)[1] as Number).toInt().toFloat())
                barChart.setData(barData)
                // setFitBars pads the x axis by half a bar width on each side, so the first and
                // last bars are drawn whole. invalidate then redraws the chart with the new data.
                barChart.setFitBars(true)
                barChart.invalidate()
                Unit
            }
            // Mode 5 draws weekly candles on bottomCandleChart. It takes the same (entries,
            // [minimum, maximum]) pair shape as mode 4.
            5 -> {
                val pair = value as Pair<*, *>?
                if (pair == null) {
                    // As in mode 4, a null or empty series leaves the chart's previous data in
                    // place.
                    return Unit
                }
                if ((pair.first as List<*>).isEmpty()) {
                    return Unit
                }
                @Suppress("UNCHECKED_CAST")
                val candleSet = CandleDataSetImpl(pair.first as List<CandleEntry>, "Calories Weekly")
                // The colour, the shadow and both the increasing and decreasing styles use one
                // green fill. Each candle therefore looks the same whether its close is above or
                // below its open.
                candleSet.setColor(Color.parseColor("#8AB784"))
                candleSet.setDrawValues(false)
                candleSet.setShadowColor(Color.parseColor("#8AB784"))
                candleSet.setIncreasingPaintStyle(Paint.Style.FILL)
                val fillStyle = Paint.Style.FILL
                candleSet.setIncreasingColor(Color.parseColor("#8AB784"))
                candleSet.setDecreasingPaintStyle(fillStyle)
                candleSet.setDecreasingColor(Color.parseColor("#8AB784"))
                val candleChartData = CandleChartData(candleSet)
                val bottomCandleChart = (fragment.binding as ChartLayoutBinding).bottomCandleChart
                // The axis bounds are cut to whole numbers and fixed in the same way as in mode 4.
                bottomCandleChart.getAxisLeft().setAxisMinimum(((pair.second as List<*>)[0] as Number).toInt().toFloat())
                val axisLeft = bottomCandleChart.getAxisLeft()
                axisLeft.setAxisMaximum(((pair.second as List<*>)[1] as Number).toInt().toFloat())
                bottomCandleChart.setData(candleChartData)
                // No fit-bars step is needed here, and invalidate alone redraws the candles.
                bottomCandleChart.invalidate()
                Unit
            }
            else -> {
                // Every mode outside 0 to 5 lands here and draws monthly candles on
                // topCandleChart, styled as in mode 5.
                val pair = value as Pair<*, *>?
                if (pair == null) {
                    return Unit
                }
                // An empty entry list returns early, so topCandleChart keeps its earlier candles.
                if ((pair.first as List<*>).isEmpty()) {
                    return Unit
                }
                @Suppress("UNCHECKED_CAST")
                val candleSet = CandleDataSetImpl(pair.first as List<CandleEntry>, "Calories Monthly")
                candleSet.setColor(Color.parseColor("#8AB784"))
                candleSet.setDrawValues(false)
                candleSet.setShadowColor(Color.parseColor("#8AB784"))
                candleSet.setIncreasingPaintStyle(Paint.Style.FILL)
                val fillStyle = Paint.Style.FILL
                candleSet.setIncreasingColor(Color.parseColor("#8AB784"))
                candleSet.setDecreasingPaintStyle(fillStyle)
                candleSet.setDecreasingColor(Color.parseColor("#8AB784"))
                val candleChartData = CandleChartData(candleSet)
                val topCandleChart = (fragment.binding as ChartLayoutBinding).topCandleChart
                // The minimum and maximum come from pair.second at indices 0 and 1. A list shorter
                // than two items throws here, after the data set has been built but before the
                // chart changes.
                topCandleChart.getAxisLeft().setAxisMinimum(((pair.second as List<*>)[0] as Number).toInt().toFloat())
                val axisLeft = topCandleChart.getAxisLeft()
                axisLeft.setAxisMaximum(((pair.second as List<*>)[1] as Number).toInt().toFloat())
                topCandleChart.setData(candleChartData)
                topCandleChart.invalidate()
                Unit
            }
        }
    }
}
