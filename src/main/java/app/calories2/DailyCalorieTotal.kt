/*
 * Sums a day's calories over its food entries: 0.0 when the list is empty, and null when there is
 * no entry or no list.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType

class DailyCalorieTotal {

    suspend operator fun invoke(dailyEntry: CaloriesDailyWithFood?) : Double? {
        var sum = 0.0
        dailyEntry?.listTotalAmountFood?.forEach { item ->
            val type = item.food.createType
            val calories = item.food.calories ?: 0f
            // Recipes multiply the first unitBuy value by calories. Other foods take calories per
            // 100 units, so 200 calories at 50 gives 200 × 50 / 100 = 100.
            val eachFood =
                if (type == CreateFoodType.Recipe) {
                    (item.amountFood.unitBuy.first as Number).toDouble() * calories
                } else {
                    (calories * (item.amountFood.unitBuy.first as Number).toFloat() / 100).toDouble()
                }
            sum += eachFood
        }
        return if (dailyEntry?.listTotalAmountFood == null) null else sum
    }
}
