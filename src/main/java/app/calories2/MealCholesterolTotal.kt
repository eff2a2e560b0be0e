/*
 * Totals one meal's cholesterol across its foods, weighting each by its amount. A missing meal or
 * list gives null.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount

class MealCholesterolTotal {

    suspend operator fun invoke(mealEntry: CaloriesEachMealWithFood?) : Double? {
        var sum = 0.0
        mealEntry?.listTotalAmountFood?.forEach { item ->
            val type = item.food.createType
            // A missing cholesterol value is treated as zero.
            val cholesterol = item.food.cholesterol ?: 0f
            // For a recipe, amount times cholesterol. Otherwise per 100, so 60 at 50 gives 60 × 50
            // / 100 = 30.
            val eachFood =
                if (type == CreateFoodType.Recipe) {
                    (item.amount as Number).toDouble() * cholesterol
                } else {
                    (cholesterol * (item.amount as Number).toFloat() / 100).toDouble()
                }
            sum += eachFood
        }
        // When the list is present but empty, the sum stays 0.0.
        return if (mealEntry?.listTotalAmountFood == null) null else sum
    }
}
