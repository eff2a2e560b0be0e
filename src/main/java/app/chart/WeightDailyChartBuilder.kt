package app.chart

import chart.ChartEntry
import java.util.Calendar
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo

class WeightDailyChartBuilder(
    private val userInfos: List<UserInfo>,
    private val windowIndex: Int
) {
    fun build(): Pair<List<ChartEntry>, List<Int>>? {
        // Without entries there is nothing to chart, so callers get null.
        if (userInfos.isEmpty()) return null

        val weightData = userInfos.sortedBy { it.date }.map { info ->
            Pair(info.date, info.weightCurrent)
        }

        val minDate = weightData.minOf { it.first }
        val todayStart = AppUtils.startOfToday()
        val endOfTodayTimestamp = todayStart.timeInMillis
        // The day count is inclusive: a first entry yesterday gives 2 days. It is rounded to whole
        // days, so an hour gained or lost to a clock change does not shift it.
        val totalDays = ((endOfTodayTimestamp - minDate + 43_200_000L) / 86400000L + 1).toInt()

        // Day offsets relative to today, carrying the last known weight forward
        val fillZeroList = if (totalDays == 1) {
            listOf(Pair(0, weightData.first().second))
        } else {
            var lastWeight = 0.0
            val list = mutableListOf<Pair<Int, Double>>()
            for (day in -(totalDays - 1)..0) {
                // Dates are matched by exact millisecond equality, so only entries stamped at a
                // day's start are picked up.
                val dayStart = (todayStart.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, day) }.timeInMillis
                val entry = weightData.find { it.first == dayStart }
                entry?.let { lastWeight = it.second }
                list.add(Pair(day, lastWeight))
            }
            list
        }

        val windowSize = 30
        // Window 0 covers days -29..0, and window -1 covers -59..-30.
        val endX = windowIndex * windowSize

        var lastVal = 0.0
        val pageData = mutableListOf<ChartEntry>()

        for (i in (endX - windowSize + 1)..endX) {
            val found = fillZeroList.find { it.first == i }
            // Days before any history stay at 0, because lastVal starts there.
            if (found != null) lastVal = found.second
            pageData.add(ChartEntry(i, lastVal.toFloat()))
        }

        // Axis bounds rounded outward to multiples of 10
        val alignedMax =
            (pageData.maxOf { it.value } / 10f.toInt()).toInt() * 10 + 10
        // For example, weights from 65.2 to 72.4 give bounds 50 and 80. Zeros are ignored for the
        // minimum, and a negative minimum becomes 0.
        val alignedMin =
            ((pageData.filter { it.value > 0 }.minOfOrNull { it.value } ?: 0f) / 10f.toInt()).toInt() * 10 - 10

        return Pair(pageData, Pair(if (alignedMin >= 0) alignedMin else 0, alignedMax).toList())
    }
}
