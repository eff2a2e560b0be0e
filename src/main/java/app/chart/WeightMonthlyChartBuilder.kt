/*
 * Builds one six-month page of weight range bars: each month gets the lowest and highest
 * weightCurrent recorded in it, indexed by offset from the current month (0), and empty months
 * repeat the previous month's range. It also returns rounded y-axis bounds, or null when there are
 * no records.
 */
package app.chart

import app.parcel.CalorieBarData
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import java.util.Calendar

class WeightMonthlyChartBuilder(
    private val userInfos: List<UserInfo>,
    private val windowIndex: Int
) {
    fun build(): Pair<List<CalorieBarData>, List<Int>>? {
        if (userInfos.isEmpty()) return null

        val weightData = userInfos.sortedBy { it.date }.map { info ->
            Pair(info.date, info.weightCurrent)
        }

        val minDate = weightData.minOf { it.first }
        val endOfTodayTimestamp = AppUtils.startOfToday().timeInMillis

        val calendarStart = Calendar.getInstance().apply {
            timeInMillis = minDate
            set(Calendar.DAY_OF_MONTH, 1)
        }

        val calendarEnd = Calendar.getInstance().apply {
            timeInMillis = endOfTodayTimestamp
        }
        calendarStart.set(Calendar.DAY_OF_MONTH, 1)

        // Start of every month from the first entry up to the month after the current one
        val monthBreakpoints = mutableListOf<Long>()
        // Adds each month start up to today's midnight and then one past it, so records spanning
        // three months give four breakpoints.
        while (calendarStart.before(calendarEnd) || calendarStart == calendarEnd) {
            monthBreakpoints.add(calendarStart.timeInMillis)
            calendarStart.add(Calendar.MONTH, 1)
        }
        monthBreakpoints.add(calendarStart.timeInMillis)

        // At most two breakpoints means a single month, shown as one bar at offset 0.
        val fillZeroList = if (monthBreakpoints.size <= 2) {
            listOf(
                Pair(0, Pair(weightData.minOf { it.second }, weightData.maxOf { it.second }))
            )
        } else {
            var lastStats = listOf<Pair<Long, Double>>()
            val list = mutableListOf<Pair<Int, Pair<Double, Double>>>()

            for (month in -(monthBreakpoints.size - 2)..0) {
                // Offset m takes records from bp[size-2+m] inclusive to bp[size-1+m] exclusive, so
                // with four breakpoints offset -2 reads bp[0] to bp[1].
                val monthData = weightData.filter {
                    monthBreakpoints[monthBreakpoints.size - 2 + month] <= it.first &&
                            it.first < monthBreakpoints[monthBreakpoints.size - 1 + month]
                }

                if (monthData.isNotEmpty()) {
                    lastStats = monthData
                }

                list.add(
                    Pair(
                        month,
                        Pair(lastStats.minOf { it.second }, lastStats.maxOf { it.second })
                    )
                )
            }
            list
        }

        val windowSize = 6
        // windowIndex 0 covers offsets -5..0 and -1 covers -11..-6; bars before the first month
        // with data stay at 0.
        val endX = windowIndex * windowSize

        var lastYearVal = Pair(0.0, 0.0)
        val pageData = mutableListOf<CalorieBarData>()

        for (i in (endX - windowSize + 1)..endX) {
            val found = fillZeroList.find { it.first == i }
            if (found != null) lastYearVal = found.second

            pageData.add(
                CalorieBarData(
                    monthIndex = i,
                    max = lastYearVal.second.toFloat(),
                    min = lastYearVal.first.toFloat(),
                    maxF = lastYearVal.second.toFloat(),
                    minF = lastYearVal.first.toFloat()
                )
            )
        }

        // Axis bounds rounded outward to multiples of 10
        val alignedMax =
            (pageData.maxOf { it.max } / 10f.toInt()).toInt() * 10 + 10
        // 10f.toInt() is 10, so a top max of 73.4 gives 80 and a lowest positive min of 61.2 gives
        // 50; no positive min gives -10, which is clamped to 0.
        val alignedMin =
            ((pageData.filter { it.min > 0 }
                .minOfOrNull { it.min } ?: 0f) / 10f.toInt()).toInt() * 10 - 10
        val safeMin = if (alignedMin >= 0) alignedMin else 0

        return Pair(pageData, listOf(safeMin, alignedMax))
    }
}
