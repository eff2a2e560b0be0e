/*
 * Sums one meal's calories. It gives null for a null meal or food list and 0 for an empty list,
 * and missing calorie values count as zero.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount

class CaloriesPerMealSum {
    suspend operator fun invoke(meal: CaloriesEachMealWithFood?): Int? {
        if (meal == null) return null
        val listFood = meal.listTotalAmountFood ?: return null
        val caloriesPerMeal = listFood.sumOf { food ->
            if (food.food.createType == CreateFoodType.Recipe)
                food.amount.toDouble() * (food.food.calories ?: 0f)
            else
                (food.amount * (food.food.calories ?: 0f) / 100).toDouble()
        }
        // The sum stays a Double and is truncated only here, so two foods of 0.6 give 1, not 0.
        return caloriesPerMeal.toInt()
    }
}
