/*
 * Folds a day's food entries into one protein total starting at 0.0. A null day or a null food
 * list gives null, and an empty list gives 0.0.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType

/** Sums the protein of a day's foods; recipes scale by amount, other foods by amount per 100. */
class DailyProteinTotal {

    suspend operator fun invoke(caloriesDaily: CaloriesDailyWithFood?): Double? {
        val foods = caloriesDaily?.listTotalAmountFood ?: return null
        return foods.fold(0.0) { sum, totalFood ->
            if (totalFood.food.createType != CreateFoodType.Recipe) {
                // A non-recipe entry adds amount times protein over 100, so amount 250 with
                // protein 8 adds 20. A null protein counts as 0.
                val amount = totalFood.amountFood.unitBuy.first as Number
                val proteinPer100g = totalFood.food.protein ?: 0f
                sum + amount.toFloat() * proteinPer100g / 100
            } else {
                val amount = totalFood.amountFood.unitBuy.first as Number
                sum + amount.toDouble() * (totalFood.food.protein ?: 0f)
            }
        }
    }
}
