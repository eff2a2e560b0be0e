/*
 * Folds a meal's food entries into one sodium total starting from 0.0. It returns null when the
 * meal or its food list is null, and 0.0 for an empty list.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount

/** Sums the sodium of a meal's foods; recipes scale by amount, other foods by amount per 100. */
class MealSodiumTotal {

    suspend operator fun invoke(caloriesEachMeal: CaloriesEachMealWithFood?): Double? {
        val foods = caloriesEachMeal?.listTotalAmountFood ?: return null
        return foods.fold(0.0) { sum, totalFood ->
            if (totalFood.food.createType != CreateFoodType.Recipe) {
                val amount = totalFood.amount as Number
                val sodiumPer100g = totalFood.food.sodium ?: 0f
                sum + amount.toFloat() * sodiumPer100g / 100
            } else {
                // A recipe entry multiplies the whole amount by sodium with no division by 100, so
                // amount 2 with sodium 300 adds 600. A null sodium adds 0.
                val amount = totalFood.amount as Number
                sum + amount.toDouble() * (totalFood.food.sodium ?: 0f)
            }
        }
    }
}
