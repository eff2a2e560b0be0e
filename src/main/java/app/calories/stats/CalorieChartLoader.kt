/*
 * Builds monthly calorie bars for a chart. Daily records are grouped into calendar months, from
 * the earliest record's month through the current month, and each month becomes the lowest and
 * highest daily calorie sum. A six-month window chosen by screenMode becomes CalorieBarData with
 * rounded axis bounds.
 */
package app.calories.stats

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount
import app.parcel.CalorieBarData
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import java.util.Calendar

fun calorieChartLoader(
    caloriesWithFood: List<CaloriesDailyWithFood>,
    screenMode: Int
): Pair<List<CalorieBarData>, List<Int>> {
    // With no records the start falls back to today, so only the current month is covered.
    val startOfDate =
        caloriesWithFood.minOfOrNull { it.caloriesDaily.date } ?: AppUtils.startOfToday().timeInMillis

    val endOfDate = AppUtils.startOfToday().timeInMillis
    val monthRange = mutableListOf<Long>()

    val startCalendar = Calendar.getInstance().apply {
        timeInMillis = startOfDate
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val endCalendar = Calendar.getInstance().apply {
        timeInMillis = endOfDate
        set(Calendar.DAY_OF_MONTH, 1)
    }
    // Collects the first day of each month up to the current one, and the boundary added after the
    // loop closes the last month: March to May yields March, April, May and June starts.
    while (startCalendar.before(endCalendar) || startCalendar == endCalendar) {
        monthRange.add(startCalendar.timeInMillis)
        startCalendar.add(Calendar.MONTH, 1)
    }
    monthRange.add(startCalendar.timeInMillis)

    // Month indices are offsets from the current month (0 = current, negative = earlier)
    val groupedMonth = if (monthRange.size <= 2) {
        listOf(
            convert(
                caloriesWithFood.filter {
                    val startMonth = monthRange[0]
                    val next = monthRange[1]
                    startMonth <= it.caloriesDaily.date && it.caloriesDaily.date < next
                }, 0

            )
        )
    } else {
        (-(monthRange.size - 2)..0).map { i ->
            val start = monthRange[monthRange.size - 2 + i]
            // Since i runs from -(size-2) to 0, i=0 pairs the last two boundaries (the current
            // month) and each lower i steps one month back.
            val end = monthRange[monthRange.size - 1 + i]
            val periodData = caloriesWithFood.filter {
                start <= it.caloriesDaily.date && it.caloriesDaily.date < end
            }
            convert(periodData, i)
        }
    }


    // Mode 0 gives indices -5..0 and mode -1 gives -11..-6; months without data become 0-to-0
    // bars.
    val itemCountForScroll = screenMode * 6
    val startIndex = itemCountForScroll - 5
    val endIndex = itemCountForScroll
    val resultCal = mutableListOf<CalorieBarData>()

    for (i in startIndex..endIndex) {
        val monthData = groupedMonth.find { it.first == i }?.second ?: (0f to 0f)
        resultCal.add(CalorieBarData(
            monthIndex = i,
            max = monthData.second,
            min = monthData.first,
            maxF = monthData.second,
            minF = monthData.first
        ))
    }

    val maxCalDay = resultCal.maxOf { it.max }
    // Rounds up past the largest bar, so 1234.5 gives 1240; the minimum is the smallest positive
    // bar rounded down less ten, clamped at 0.
    val maxCal = ((maxCalDay / 10).toInt() + 1) * 10
    val minCal = (((resultCal.filter { it.min > 0f }.minOfOrNull { it.min } ?: 0f).div(10)).toInt() - 1) * 10
    return resultCal to listOf(minCal.takeIf { it >= 0 } ?: 0, maxCal)
}


/**
 * Calories count per 100 units of amount, so 250 of an 80-calorie food adds 200.
 */
fun CaloriesDailyWithFood.calorieSum(): Double {
    return this.listTotalAmountFood.sumOf {
        (it.amount.toFloat() * (it.food.calories
            ?: 0f) / 100).toDouble()
    }
}

private fun convert(
    data: List<CaloriesDailyWithFood>, monthIndex: Int
): Pair<Int, Pair<Float, Float>> {
    // Zero or one record gives equal min and max.
    val result = if (data.size <= 1) {
        val singleFood = data.firstOrNull()?.calorieSum()?.toFloat() ?: 0f
        singleFood to singleFood
    } else {
        val maxS = data.maxOf { it.calorieSum() }
        val minS = data.minOf { it.calorieSum() }
        minS.toFloat() to maxS.toFloat()
    }

    return monthIndex to result
}
