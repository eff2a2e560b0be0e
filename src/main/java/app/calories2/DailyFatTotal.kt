/*
 * Totals a day's fat over its logged foods. A missing entry or list gives null, and an empty list
 * gives 0.0.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType

class DailyFatTotal {

    suspend operator fun invoke(dailyEntry: CaloriesDailyWithFood?) : Double? {
        var sum = 0.0
        dailyEntry?.listTotalAmountFood?.forEach { item ->
            val type = item.food.createType
            // A null fat value counts as zero.
            val fat = item.food.fat ?: 0f
            // For a recipe, fat is multiplied by the first unitBuy value. Otherwise it is per 100,
            // so 10 at 40 gives 10 × 40 / 100 = 4.
            val eachFood =
                if (type == CreateFoodType.Recipe) {
                    (item.amountFood.unitBuy.first as Number).toDouble() * fat
                } else {
                    (fat * (item.amountFood.unitBuy.first as Number).toFloat() / 100).toDouble()
                }
            sum += eachFood
        }
        return if (dailyEntry?.listTotalAmountFood == null) null else sum
    }
}
