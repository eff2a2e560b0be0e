/*
 * Sums a day's calories from its foods and returns null when the day or its food list is null.
 * Recipes multiply amount by calories directly, and other foods use calories per 100 units.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount

class CaloriesPerDailySum  {

    suspend operator fun invoke(dailyWithFood: CaloriesDailyWithFood?): Int? {
        if (dailyWithFood == null) return null
        val totalFoodDaily = dailyWithFood.listTotalAmountFood ?: return null
        val totalCaloriesPerDaily = totalFoodDaily.sumOf { food ->
            if (food.food.createType == CreateFoodType.Recipe)
                food.amount.toDouble() * (food.food.calories ?: 0f)
            else
                (food.amount * (food.food.calories ?: 0f) / 100).toDouble()
        }

        // toInt truncates, so 199.9 becomes 199.
        return totalCaloriesPerDaily.toInt()
    }
}
