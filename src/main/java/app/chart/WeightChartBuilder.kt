package app.chart

import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import app.parcel.CalorieBarData
import app.tracker.mealpage.AppUtils
import java.util.Calendar

private const val MILLI_PER_WEEK = 604800000L

/**
 * Groups [UserInfo] rows into weekly (min, max) weight pairs, counted back from the current
 * week, builds the six bars of the given [page] and returns them together with the Y axis
 * bounds (lower, upper). Returns null for empty input.
 */
suspend fun buildWeightChart(
    userInfos: List<UserInfo>,
    page: Int
): Pair<List<CalorieBarData>, List<Int>>? {
    if (userInfos.isEmpty()) return null
    val sorted = userInfos.sortedBy { it.date }
    val groupData = sorted.map {
        it.date to it.weightCurrent
    }
    var minWeek = groupData.first().first
    for (it in groupData.drop(1)) {
        if (minWeek > it.first) minWeek = it.first
    }
    // Both ends are moved to the first day of their week, so the span counts whole weeks. An
    // earliest entry in the current week gives weekCount 1.
    var maxWeek = AppUtils.startOfToday().timeInMillis
    val minWeekCal = Calendar.getInstance()
    minWeekCal.timeInMillis = minWeek
    minWeekCal.set(Calendar.DAY_OF_WEEK, minWeekCal.firstDayOfWeek)
    minWeek = minWeekCal.timeInMillis

    val maxWeekCal = Calendar.getInstance()
    maxWeekCal.timeInMillis = maxWeek
    maxWeekCal.set(Calendar.DAY_OF_WEEK, maxWeekCal.firstDayOfWeek)
    maxWeek = maxWeekCal.timeInMillis

    // Rounded to whole weeks, so an hour gained or lost to a clock change does not shift it.
    val weekCount =
        (((maxWeek - minWeek + MILLI_PER_WEEK / 2) / MILLI_PER_WEEK) + 1).toInt()
    val weightLossMap = mutableMapOf<Int, Pair<Double, Double>>()
    if (weekCount == 1) {
        val start =
            groupData.minOf {
                it.second
            }
        val end =
            groupData.maxOf {
                it.second
            }
        weightLossMap[0] = start to end
    } else {
        var preDayInWeek = listOf<Pair<Long, Double>>()
        // Keys run from -(weekCount - 1) for the oldest week to 0 for the current week.
        for (week in -(weekCount - 1)..0) {
            val weekCal = maxWeekCal.clone() as Calendar
            weekCal.add(Calendar.WEEK_OF_YEAR, week)
            val start = weekCal.timeInMillis
            weekCal.add(Calendar.WEEK_OF_YEAR, 1)
            val end = weekCal.timeInMillis

            val dayInWeek =
                groupData.filter {
                    (start <= it.first && it.first < end)
                }
            // Weeks without entries carry over the last week that had some.
            if (dayInWeek.isNotEmpty()) {
                preDayInWeek = dayInWeek
            }

            val dayStartMin =
                preDayInWeek.minOf {
                    it.second
                }
            val dayStartMax =
                preDayInWeek.maxOf {
                    it.second
                }
            weightLossMap[week] = dayStartMin to dayStartMax
        }
    }

    var preCalorie = 0.0 to 0.0
    // Page 0 covers weeks -5..0 and page -1 covers -11..-6. A week with no key repeats the
    // previous bar, starting from 0 to 0.
    val maxWeekNumber = (page * 6)
    val barChartData = mutableListOf<CalorieBarData>()
    for (i in (maxWeekNumber - 5)..maxWeekNumber) {
        preCalorie = weightLossMap.entries.find {
            it.key == i
        }?.value ?: preCalorie
        val data = CalorieBarData(
            i,
            preCalorie.second.toFloat(),
            preCalorie.first.toFloat(),
            preCalorie.second.toFloat(),
            preCalorie.first.toFloat(),
        )

        barChartData.add(data)
    }
    val highs = barChartData.map { it.high }
    val maxI = (highs.maxOf { it })
    val maxCalorie = (maxI / 10f).toInt()
    // Rounds up to the next multiple of ten, so a top of 73.4 gives 80 and 70.0 also gives 80.
    val yMax = (maxCalorie + 1) * 10

    // Zero lows come from carried 0 to 0 bars and are left out. A lowest low of 61.2 gives 50, and
    // the bound is never below 0.
    val min = barChartData.filter {
        it.low > 0
    }.minOfOrNull {
        it.low
    } ?: 0f
    val minCalorie = (min / 10f).toInt()
    val yMin = (minCalorie - 1) * 10

    return barChartData to listOf(yMin.coerceAtLeast(0), yMax)
}
