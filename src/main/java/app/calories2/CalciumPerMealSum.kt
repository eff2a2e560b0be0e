/*
 * Totals the calcium of one meal's foods. A null meal or null food list gives null, an empty list
 * gives 0.0, and a food without a calcium value adds nothing.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount

class CalciumPerMealSum {
    suspend operator fun invoke(meal: CaloriesEachMealWithFood?): Double? {
        if (meal == null) return null
        val listFood = meal.listTotalAmountFood ?: return null
        val calciumPerMeal = listFood.sumOf { food ->
            if (food.food.createType == CreateFoodType.Recipe)
                // Recipes multiply amount by calcium directly. Other foods treat calcium as per
                // 100 units, so 250 × 120 / 100 = 300.
                food.amount.toDouble() * (food.food.calcium ?: 0f)
            else
                (food.amount * (food.food.calcium ?: 0f) / 100).toDouble()
        }
        return calciumPerMeal
    }
}
