/*
 * Turns daily calorie records into a weekly chart: each week gets the lowest and highest daily
 * calorie total, six weeks are picked by page, and lower and upper axis bounds in tens are added.
 * Weeks are counted from the week of the earliest record to the week of today, with offset 0 as
 * the current week. The function keeps no state, and CaloriesViewModel calls it again whenever the
 * records or the page change.
 */
package app.calories.stats

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount
import app.parcel.CalorieBarData
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import java.util.Calendar

fun WeeklyCalorieStats(
    chartData: List<CaloriesDailyWithFood>,
    selectedMode: Int
): Pair<List<CalorieBarData>, List<Int>> {
    // With no records, the first date falls back to today, which yields a single week.
    val firstDate =
        chartData.minOfOrNull { it.caloriesDaily.date } ?: (AppUtils.startOfToday().timeInMillis)

    val currentWeekStart = AppUtils.startOfToday().timeInMillis
    val calendarBase = Calendar.getInstance().apply {
        timeInMillis = firstDate
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(
        Calendar.MILLISECOND,
        0
    )
    }
    val baseWeek = calendarBase.timeInMillis

    val calendarCurrent = Calendar.getInstance().apply {
        timeInMillis = currentWeekStart
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
    }
    val currentWeek = calendarCurrent.timeInMillis

    val ONE_WEEK = 7 * 24 * 60 * 60 * 1000L
    // Inclusive week count, rounded to whole weeks, e.g. base and current in the same week gives 0 + 1 = 1.
    val totalWeeks = (((currentWeek - baseWeek + ONE_WEEK / 2) / ONE_WEEK) + 1).toInt()


    val weeklyData = if (totalWeeks == 1) {
        val weekItems = chartData.filter {
            baseWeek <= it.caloriesDaily.date && it.caloriesDaily.date < baseWeek + ONE_WEEK
        }

        // A week with one recorded day gets that day's total as both low and high, and an empty
        // week gets 0 to 0.
        if (weekItems.size <= 1) {
            val dayItem = weekItems.firstOrNull()
            listOf(0 to if (dayItem != null) {
                // A day total is the sum, over the foods, of amount times calories per 100, with
                // missing calories counted as 0; for example, 150 of a food rated 200 gives 300.
                val totalCalories = dayItem.listTotalAmountFood?.sumOf { amountFood ->
                    (amountFood.amount * (amountFood.food.calories ?: 0f) / 100).toDouble()
                }?.toFloat() ?: 0f
                totalCalories to totalCalories
            } else {
                0f to 0f
            })
        } else {
            val minCalories = weekItems.minOf { day ->
                day.listTotalAmountFood.sumOf { amountFood ->
                    (amountFood.amount * (amountFood.food.calories ?: 0f) / 100).toDouble()
                }
            }.toFloat()

            val maxCalories = weekItems.maxOf { day ->
                day.listTotalAmountFood.sumOf { amountFood ->
                    (amountFood.amount * (amountFood.food.calories ?: 0f) / 100).toDouble()
                }
            }.toFloat()

            listOf(0 to (minCalories to maxCalories))
        }
    } else {
        (-(totalWeeks - 1)..0).map { weekOffset ->
            // Weeks move through the calendar, so each window starts at a local midnight even
            // across a clock change.
            val weekStart = (calendarCurrent.clone() as Calendar).apply { add(Calendar.WEEK_OF_YEAR, weekOffset) }.timeInMillis
            // The end is the next week's start, so windows are half-open and a boundary record
            // falls in one week only.
            val weekEnd = (calendarCurrent.clone() as Calendar).apply { add(Calendar.WEEK_OF_YEAR, weekOffset + 1) }.timeInMillis

            val weekItems = chartData.filter {
                weekStart <= it.caloriesDaily.date && it.caloriesDaily.date < weekEnd
            }

            if (weekItems.size <= 1) {
                val dayItem = weekItems.firstOrNull()
                weekOffset to if (dayItem != null) {
                    val totalCalories = dayItem.listTotalAmountFood?.sumOf { amountFood ->
                        (amountFood.amount * (amountFood.food.calories ?: 0f) / 100).toDouble()
                    }?.toFloat() ?: 0f
                    totalCalories to totalCalories
                } else {
                    0f to 0f
                }
            } else {
                val minCalories = weekItems.minOf { day ->
                    day.listTotalAmountFood.sumOf { amountFood ->
                        (amountFood.amount * (amountFood.food.calories ?: 0f) / 100).toDouble()
                    }
                }.toFloat()

                val maxCalories = weekItems.maxOf { day ->
                    day.listTotalAmountFood.sumOf { amountFood ->
                        (amountFood.amount * (amountFood.food.calories ?: 0f) / 100).toDouble()
                    }
                }.toFloat()

                weekOffset to (minCalories to maxCalories)
            }
        }
    }

    // A page shows six offsets ending at selectedMode * 6: page 0 shows -5..0, and page -1 shows
    // -11..-6; positive pages lie past the current week and show zero bars.
    val startIndex = selectedMode * 6
    val visibleWeeks = (startIndex - 5..startIndex).map { weekIndex ->
        // Знаходимо відповідний weekOffset
        val matchingPair = weeklyData.find { it.first == weekIndex }
        val weekRange = matchingPair?.second ?: (0f to 0f)

        CalorieBarData(
            weekIndex,
            weekRange.second,
            weekRange.first,
            weekRange.second,
            weekRange.first
        )
    }

    // The upper bound rounds up past the highest high: 347 gives 35, so 350, and exactly 350 gives
    // 360.
    val chartMax = (visibleWeeks.maxOf { it.high } / 10f).toInt() + 1
    // The lower bound is the smallest positive low cut to tens minus one: 123 gives 11, so 110.
    // With no positive low, or one under 10, the result is negative and is clamped to 0 below.
    val borderValue = ((visibleWeeks.filter { it.low > 0f }.minOfOrNull { it.low } ?: 0f) / 10).toInt() - 1

    return Pair(
        visibleWeeks,
        listOf(
            if (borderValue < 0) 0 else borderValue * 10,
            chartMax * 10
        )
    )
}
