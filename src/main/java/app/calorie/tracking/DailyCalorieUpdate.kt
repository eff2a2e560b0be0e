/*
 * Builds today's calorie record from profile values. energyExpenditure turns age, height, weight
 * and gender into an expenditure figure, or null if a measurement is missing. dailyUpdate either
 * refreshes today's stored entry with the given budget and meals or starts a new one, and returns
 * null when any input is null.
 */
package app.calorie.tracking

import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix as CalculatedEvent
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils

object DailyCalorieUpdate {

    suspend fun energyExpenditure(
        age: Int?, gender: UserGender, tall: Double?, weight: Double?
    ): Double? {
        return UserInfoUtils.run {
            // Any missing measurement gives null without calling getEnergyExpenditure. Note that
            // the call passes height, weight, age and then the gender id, in that order.
            if (age == null || tall == null || weight == null) null
            else getEnergyExpenditure(tall, weight, age, gender.id)
        }
    }


    suspend fun dailyUpdate(
        today: List<CaloriesDailyWithFood>,
        energyExpenditure: Double?,
        calories: Int?,
        items: List<CalculatedEvent>?,
    ): CaloriesDailyWithFood? {
        return if (energyExpenditure == null || calories == null || items == null) null
        else {
            val date = AppUtils.startOfToday().timeInMillis
            // Matching needs exact equality with the start-of-today millis. An entry saved with
            // any other timestamp on the same day is not found, and a fresh record with an empty
            // food list is built instead.
            val order = today.firstOrNull { it.caloriesDaily.date == date }
                ?: CaloriesDailyWithFood(
                    caloriesDaily = CaloriesDaily(
                        date = date, caloriesBudget = calories, meals = items
                    ), listTotalAmountFood = emptyList()
                )

            // Budget and meals are overwritten even on a found entry, while its
            // listTotalAmountFood is kept.
            order.copy(
                caloriesDaily = order.caloriesDaily.copy(
                    caloriesBudget = calories,
                    meals = items,
                )
            )
        }
    }
}
