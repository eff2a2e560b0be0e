/*
 * Computes one meal's total fat from its food entries and their amounts. The result is null only
 * when the meal or its list is null.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount

class MealFatTotal {

    suspend operator fun invoke(mealEntry: CaloriesEachMealWithFood?) : Double? {
        var sum = 0.0
        mealEntry?.listTotalAmountFood?.forEach { item ->
            val type = item.food.createType
            // A food with no fat value adds nothing.
            val fat = item.food.fat ?: 0f
            // Recipes multiply amount by fat directly. Other foods divide by 100, so 8 at 200
            // gives 8 × 200 / 100 = 16.
            val eachFood =
                if (type == CreateFoodType.Recipe) {
                    (item.amount as Number).toDouble() * fat
                } else {
                    (fat * (item.amount as Number).toFloat() / 100).toDouble()
                }
            sum += eachFood
        }
        return if (mealEntry?.listTotalAmountFood == null) null else sum
    }
}
