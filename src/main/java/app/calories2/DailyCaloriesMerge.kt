/*
 * Picks the stored daily entry for a date, or builds an empty one. For today it stamps that entry
 * with the current calorie budget and meal list.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import app.tracker.mealpage.AppUtils

class DailyCaloriesMerge {

    suspend operator fun invoke(
        dailyList: List<CaloriesDailyWithFood>,
        date: Long,
        total: Double?,
        calories: Int?,
        foods: List<LanmeTix>?
    ): CaloriesDailyWithFood? {
        // If any input is null the merge yields null; total is only checked here.
        if (total == null || calories == null || foods == null)
            return null

        val dailyFood = dailyList.firstOrNull { it.caloriesDaily.date == date}
            ?: CaloriesDailyWithFood(
                CaloriesDaily(date, calories, foods),
                emptyList()
            )

        // Only today's entry is refreshed, so an entry for another date keeps its stored budget
        // and meals.
        return if (date == AppUtils.startOfToday().timeInMillis)
            dailyFood.copy(
                caloriesDaily = dailyFood.caloriesDaily.copy(
                    caloriesBudget = calories,
                    meals = foods
                )
            )
        else dailyFood

    }
}
