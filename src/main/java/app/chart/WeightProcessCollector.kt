/*
 * Applies each value emitted by the weight screen's flows to the fragment's ChartSummaryBinding.
 * The flowType fixed at construction decides how the untyped value is cast and which views it
 * touches. Type 0 restyles the three period tabs. Types 1 to 3 turn an integer page offset into a
 * date-range label and enable or dim the matching forward button. Type 4, type 5 and every other
 * type draw a bar or candle chart from a Pair of entries and axis bounds. Nothing is kept between
 * emissions, so each call rewrites its views from the value alone, and a value of the wrong kind
 * for the flowType fails at the cast.
 */
package app.chart

import app.ui.binding.ChartSummaryBinding
import app.ui.helpers.disableView
import app.ui.helpers.enableView
import app.ui.helpers.hideView
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView
import app.tracker.mealpage.AppUtils
import fonts.FontLoader
import app.ui.helpers.setFontAndColor
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.weight_process.WeightProcessFragment
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import kotlinx.coroutines.flow.FlowCollector
import android.graphics.Paint
import androidx.core.graphics.toColorInt
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class WeightProcessCollector (private val fragment: WeightProcessFragment,private val flowType:Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
            when (flowType) {
                0 -> {
                    // The cast throws if this collector receives anything but a Tab. Each tab
                    // makes its own label bold and dark and shows its underline, greys the other
                    // two labels, and shows only its own chart layout.
                    val mode = value as WeightEvent.ChangeMode.Tab
                    when (mode) {
                        // valueFour and lineDaily belong to the daily tab, valueSix and lineWeekly
                        // to the weekly tab, and valueFive and lineMonthly to the monthly tab.
                        // Every branch sets all nine views, so nothing from the previous tab
                        // survives.
                        WeightEvent.ChangeMode.DailyTab -> {
                            (fragment.binding as ChartSummaryBinding).valueFour.setFontAndColor(
                                FontLoader.getFont(fragment.requireContext(), R.font.font_bold),"#1A1B1D")
                            (fragment.binding as ChartSummaryBinding).lineDaily.showView()
                            (fragment.binding as ChartSummaryBinding).valueSix.setFontAndColor(
                                FontLoader.getFont(fragment.requireContext(), R.font.font_medium),"#838383"
                            )
                            (fragment.binding as ChartSummaryBinding).lineWeekly.makeInvisible()
                            (fragment.binding as ChartSummaryBinding).valueFive.setFontAndColor(
                                FontLoader.getFont(fragment.requireContext(), R.font.font_medium),"#838383"
                            )
                            (fragment.binding as ChartSummaryBinding).lineMonthly.makeInvisible()
                            (fragment.binding as ChartSummaryBinding).layoutDaily.showView()
                            (fragment.binding as ChartSummaryBinding).layoutWeekly.hideView()
                            (fragment.binding as ChartSummaryBinding).layoutMonthly.hideView()
                        }

                        WeightEvent.ChangeMode.WeeklyTab -> {
                            (fragment.binding as ChartSummaryBinding).valueFour.setFontAndColor(
                                FontLoader.getFont(fragment.requireContext(), R.font.font_medium),
                                "#838383")
                            (fragment.binding as ChartSummaryBinding).lineDaily.makeInvisible()
                            (fragment.binding as ChartSummaryBinding).valueSix.setFontAndColor(
                                FontLoader.getFont(fragment.requireContext(), R.font.font_bold),"#1A1B1D")
                            (fragment.binding as ChartSummaryBinding).lineWeekly.showView()
                            (fragment.binding as ChartSummaryBinding).valueFive.setFontAndColor(
                                FontLoader.getFont(fragment.requireContext(), R.font.font_medium),
                                "#838383")
                            (fragment.binding as ChartSummaryBinding).lineMonthly.makeInvisible()
                            (fragment.binding as ChartSummaryBinding).layoutDaily.hideView()
                            (fragment.binding as ChartSummaryBinding).layoutWeekly.showView()
                            (fragment.binding as ChartSummaryBinding).layoutMonthly.hideView()
                        }

                        WeightEvent.ChangeMode.MonthlyTab -> {
                            (fragment.binding as ChartSummaryBinding).valueFour.setFontAndColor(
                                FontLoader.getFont(fragment.requireContext(), R.font.font_medium),
                                "#838383")
                            (fragment.binding as ChartSummaryBinding).lineDaily.makeInvisible()
                            (fragment.binding as ChartSummaryBinding).valueSix.setFontAndColor(
                                FontLoader.getFont(fragment.requireContext(), R.font.font_medium),
                                "#838383")
                            (fragment.binding as ChartSummaryBinding).lineWeekly.makeInvisible()
                            (fragment.binding as ChartSummaryBinding).valueFive.setFontAndColor(
                                FontLoader.getFont(fragment.requireContext(), R.font.font_bold),"#1A1B1D")
                            (fragment.binding as ChartSummaryBinding).lineMonthly.showView()
                            (fragment.binding as ChartSummaryBinding).layoutDaily.hideView()
                            (fragment.binding as ChartSummaryBinding).layoutWeekly.hideView()
                            (fragment.binding as ChartSummaryBinding).layoutMonthly.showView()
                        }

                    }
                }
                1 -> {
                    // A zero offset disables the forward arrow and dims it to half alpha. Any
                    // other value, positive ones included, enables it at full alpha.
                    val offset = (value as Number).toInt()
                    // Offset 0 is the current period, so there is nothing to move forward to
                    when (offset){
                        0->{
                            (fragment.binding as ChartSummaryBinding).nextDaily.disableView()
                            (fragment.binding as ChartSummaryBinding).nextDaily.alpha = 0.5f
                        }
                        else->{
                            (fragment.binding as ChartSummaryBinding).nextDaily.enableView()
                            (fragment.binding as ChartSummaryBinding).nextDaily.alpha = 1f
                        }
                    }

                    // Each page covers 30 days, ending offset*30 days from today. Offset 0 gives
                    // -29 to 0, from 29 days ago through today; offset -1 gives -59 to -30, the 30
                    // days before that.
                    val daysAgo1 = offset*30 - 29
                    val daysAgo2 = offset*30

                    // With no explicit locale, the pattern uses the device's default locale, so
                    // month abbreviations follow the system language, for example 05/Mar in
                    // English.
                    val dateFormat: DateFormat = SimpleDateFormat("dd/MMM")

                    val calendar1 = Calendar.getInstance()
                    // Days are added through the calendar, so a day that is not 24 hours long
                    // still moves the date by exactly one.
                    calendar1.timeInMillis = AppUtils.startOfToday().timeInMillis
                    calendar1.add(Calendar.DAY_OF_YEAR, daysAgo1)

                    val formattedDate1 = dateFormat.format(calendar1.time)

                    val calendar2 = Calendar.getInstance()
                    calendar2.timeInMillis = AppUtils.startOfToday().timeInMillis
                    calendar2.add(Calendar.DAY_OF_YEAR, daysAgo2)

                    val formattedDate2 = dateFormat.format(calendar2.time)

                    (fragment.binding as ChartSummaryBinding).valueOne.text = "$formattedDate1 - $formattedDate2"
                }
                2 -> {

                    val offset = (value as Number).toInt()
                    when (offset){
                        0->{
                            (fragment.binding as ChartSummaryBinding).nextWeekly.disableView()
                            (fragment.binding as ChartSummaryBinding).nextWeekly.alpha = 0.5f
                        }
                        else->{
                            (fragment.binding as ChartSummaryBinding).nextWeekly.enableView()
                            (fragment.binding as ChartSummaryBinding).nextWeekly.alpha = 1f
                        }
                    }
                    // The same scheme works in weeks here, because the amounts are added as
                    // WEEK_OF_YEAR. Pages are six weeks long: offset 0 spans five weeks ago to the
                    // current week, and offset -1 spans eleven to six weeks ago.
                    val daysAgo1 = offset*6 - 5
                    val daysAgo2 = offset*6

                    // W is the week number within the month, so each end of the range reads like a
                    // number and a month, such as 2/Mar, after the prefix.
                    val dateFormat = SimpleDateFormat("W/MMM")

                    val calendar1 = AppUtils.startOfToday()
                    calendar1.add(Calendar.WEEK_OF_YEAR, daysAgo1)

                    // substring(0, 1) keeps only the first character of the localized week string,
                    // which prefixes both ends of the range.
                    val formattedDate1 = fragment.getString(R.string.week).substring(0, 1) + dateFormat.format(calendar1.time)

                    val calendar2 = AppUtils.startOfToday()
                    calendar2.add(Calendar.WEEK_OF_YEAR, daysAgo2)

                    val formattedDate2 = fragment.getString(R.string.week).substring(0, 1) + dateFormat.format(calendar2.time)

                    (fragment.binding as ChartSummaryBinding).valueThree.text = "$formattedDate1 - $formattedDate2"
                }
                3 -> {

                    val offset = (value as Number).toInt()
                    when (offset){
                        0->{
                            (fragment.binding as ChartSummaryBinding).nextMonthly.disableView()
                            (fragment.binding as ChartSummaryBinding).nextMonthly.alpha = 0.5f
                        }
                        else->{
                            (fragment.binding as ChartSummaryBinding).nextMonthly.enableView()
                            (fragment.binding as ChartSummaryBinding).nextMonthly.alpha = 1f
                        }
                    }
                    // Months follow the same six-page scheme: offset 0 covers five months ago
                    // through the current month, shown as short month and four-digit year. This
                    // range goes to valueTwo, while the weekly range goes to valueThree.
                    val daysAgo1 = offset*6 - 5
                    val daysAgo2 = offset*6

                    val dateFormat: DateFormat = SimpleDateFormat("MMM/yyyy")

                    val calendar1 = AppUtils.startOfToday()
                    calendar1.add(Calendar.MONTH, daysAgo1)

                    val formattedDate1 = dateFormat.format(calendar1.time)

                    val calendar2 = AppUtils.startOfToday()
                    calendar2.add(Calendar.MONTH, daysAgo2)

                    val formattedDate2 = dateFormat.format(calendar2.time)

                    (fragment.binding as ChartSummaryBinding).valueTwo.text = "$formattedDate1 - $formattedDate2"
                }
                4 -> {
                    // first: chart entries, second: axis minimum and maximum
                    val result=value as Pair<List<BarEntry>, List<Number>>? ?: return
                    // Only the Pair itself is checked at runtime, since generic element types are
                    // erased; wrong element types fail later, when the entries are used. A null
                    // value or an empty entry list returns early and leaves the chart showing its
                    // previous data.
                    if (result.first.isEmpty()){
                        return
                    }
                    val barDataSet = BarDataSet(result.first, "Weight Daily")
                    // Bars use one fixed green with per-bar values hidden, so only the axes carry
                    // numbers.
                    barDataSet.color = "#8AB784".toColorInt()
                    barDataSet.setDrawValues(false)
                    val dataSets = mutableListOf<IBarDataSet>()
                    dataSets.add(barDataSet)
                    val barData = BarData(dataSets)
                    val barChart=(fragment.binding as ChartSummaryBinding).barChart
                    // second must hold at least two numbers, minimum then maximum. toInt truncates
                    // toward zero, so bounds of 70.6 and 81.3 become 70 and 81.
                    barChart.axisLeft.setAxisMinimum(result.second[0].toInt().toFloat())
                    barChart.axisLeft.setAxisMaximum(result.second[1].toInt().toFloat())
                    barChart.data = barData
                    // setFitBars pads the x-axis by half a bar width at each end so the outer bars
                    // are drawn whole; invalidate then redraws with the new data.
                    barChart.setFitBars(true)
                    barChart.invalidate()
                }
                5 -> {

                    val result=value as Pair<List<CandleEntry>, List<Number>>? ?: return
                    // Same null and empty checks as the bar branch; weekly candles are drawn on
                    // candleChartSecond.
                    if (result.first.isEmpty()){
                        return
                    }
                    val barDataSet = CandleDataSet(result.first, "Weight Weekly")

                    barDataSet.color = "#8AB784".toColorInt()
                    barDataSet.setDrawValues(false)
                    barDataSet.shadowColor="#8AB784".toColorInt()
                    // Rising and falling candles get the same color and FILL style, because the
                    // next lines copy both. The shadow, the high-to-low line, matches too, so
                    // every candle looks alike whether it closes above or below its open.
                    barDataSet.increasingPaintStyle = Paint.Style.FILL
                    barDataSet.decreasingColor="#8AB784".toColorInt()
                    barDataSet.decreasingPaintStyle = barDataSet.increasingPaintStyle
                    barDataSet.increasingColor="#8AB784".toColorInt()


                    val candleData = CandleData(barDataSet)
                    val candleChart=(fragment.binding as ChartSummaryBinding).candleChartSecond
                    candleChart.axisLeft.setAxisMinimum(result.second[0].toInt().toFloat())
                    candleChart.axisLeft.setAxisMaximum(result.second[1].toInt().toFloat())
                    candleChart.data = candleData
                    candleChart.invalidate()
                }
                else -> {
                    // Every flowType not listed above lands here: monthly candles go on
                    // candleChartFirst, styled exactly like the weekly ones.
                    val result=value as Pair<List<CandleEntry>, List<Number>>? ?: return
                    if (result.first.isEmpty()){
                        return
                    }
                    val barDataSet = CandleDataSet(result.first, "Weight Monthly")

                    barDataSet.color = "#8AB784".toColorInt()
                    barDataSet.setDrawValues(false)
                    barDataSet.shadowColor="#8AB784".toColorInt()
                    barDataSet.increasingPaintStyle = Paint.Style.FILL
                    barDataSet.decreasingColor="#8AB784".toColorInt()
                    barDataSet.decreasingPaintStyle = barDataSet.increasingPaintStyle
                    barDataSet.increasingColor="#8AB784".toColorInt()


                    val candleData = CandleData(barDataSet)
                    val candleChart= (fragment.binding as ChartSummaryBinding).candleChartFirst
                    candleChart.axisLeft.setAxisMinimum(result.second[0].toInt().toFloat())
                    candleChart.axisLeft.setAxisMaximum(result.second[1].toInt().toFloat())
                    candleChart.data = candleData
                    candleChart.invalidate()
                }
            }
    }
}
