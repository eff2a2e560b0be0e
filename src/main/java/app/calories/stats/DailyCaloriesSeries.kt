package app.calories.stats

import chart.ChartEntry
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import com.melraria.foodtracker.trackmealpro.presentation.App
import app.tracker.mealpage.AppUtils
import java.util.Calendar

/**
 * Builds the calorie entries of the 30-day page given by values[1] from the daily
 * entries in values[0], together with the y-axis bounds [minimum, maximum].
 */
fun dailyCaloriesSeries(values: Array<Any?>): Pair<List<ChartEntry>, List<Int>> {
    val entries = values[0] as List<CaloriesDailyWithFood>
    val rangeWeek = values[1] as Int
    // number of days from the earliest entry up to today
    val earliest = entries.minOfOrNull { it.caloriesDaily.date }
        ?: AppUtils.startOfToday().timeInMillis
    val debugMode = App.debugMode
    val today = AppUtils.startOfToday().timeInMillis
    // With no entries, earliest is today, so days is 1 and a single offset 0 is produced.
    val days = ((today - earliest + 43_200_000L) / 86_400_000L + 1).toInt()
    val dayTotals: List<Pair<Int, Float>> = if (days == 1) {
        val day = entries.find { it.caloriesDaily.date == earliest }
        listOf(
            0 to (day?.listTotalAmountFood?.sumOf { food ->
                (food.amount * (food.food.calories ?: 0f) / 100).toDouble()
            }?.toFloat() ?: 0f),
        )
    } else {
        (-(days - 1)..0).map { dayId ->
            val dayStart = AppUtils.startOfToday().apply { add(Calendar.DAY_OF_YEAR, dayId) }.timeInMillis
            val day = entries.find { it.caloriesDaily.date == dayStart }
            // Each food adds amount times calories divided by 100, with null calories counted as
            // 0. Days without an entry total 0.
            dayId to (if (day == null) 0f else day.listTotalAmountFood.sumOf { food ->
                (food.amount * (food.food.calories ?: 0f) / 100).toDouble()
            }.toFloat())
        }
    }

    // 30 days of the selected page, offsets in days from today
    val end = rangeWeek * 30
    val start = end - 29
    // Offsets outside the recorded history get a value of 0.
    val points = (start..end).map { dayId ->
        ChartEntry(dayId, dayTotals.find { it.first == dayId }?.second ?: 0f)
    }
    // Rounds the largest total up to the next multiple of 10, e.g. a maximum of 1234 gives 1240.
    val maxY = ((points.maxOf { it.value } / 10f).toInt() + 1) * 10
    // Rounds the smallest positive total down to a multiple of 10, then subtracts 10, e.g. 456
    // gives 440. With no positive totals this is -10, which is clamped to 0 below.
    val minY = ((points.filter { it.value > 0f }.minOfOrNull { it.value } ?: 0f) / 10f).toInt() * 10 - 10
    return points to listOf(minY.coerceAtLeast(0), maxY)
}
