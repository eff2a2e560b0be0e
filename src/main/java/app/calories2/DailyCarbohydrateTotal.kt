/*
 * Adds up a day's carbohydrate across its food entries. It returns null only when the entry or its
 * food list is missing.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType

class DailyCarbohydrateTotal {

    suspend operator fun invoke(dailyEntry: CaloriesDailyWithFood?) : Double? {
        var sum = 0.0
        dailyEntry?.listTotalAmountFood?.forEach { item ->
            val type = item.food.createType
            // A food without a carbohydrate value adds zero rather than failing.
            val carbohydrate = item.food.carbohydrate ?: 0f
            // Recipes scale carbohydrate by the first unitBuy value directly. Other foods divide
            // by 100, so 30 at 250 gives 30 × 250 / 100 = 75.
            val eachFood =
                if (type == CreateFoodType.Recipe) {
                    (item.amountFood.unitBuy.first as Number).toDouble() * carbohydrate
                } else {
                    (carbohydrate * (item.amountFood.unitBuy.first as Number).toFloat() / 100).toDouble()
                }
            sum += eachFood
        }
        return if (dailyEntry?.listTotalAmountFood == null) null else sum
    }
}
