/*
 * Builds one MealCaloriesDaily per meal from the first list in lists. For each meal it sums the
 * calories of every food into a rounded total, then joins the distinct food names into one string.
 */
package app.calories.ui2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

class MealSummaryLoader(val lists: Array<List<CaloriesEachMealWithFood>?>) :
    suspend (CoroutineScope) -> List<MealCaloriesDaily>? {

    override suspend fun invoke(scope: CoroutineScope): List<MealCaloriesDaily>? {
        // Only slot 0 of the array is read. A null there makes the whole result null, while an
        // empty list gives an empty result.
        val mealList = lists[0] ?: return null
        val result = arrayListOf<MealCaloriesDaily>()
        for (item in mealList) {
            val lanmeTix = item.meal
            var mealTotalCalories = 0.0

            for (totalFood in item.listTotalAmountFood) {
                // Recipe calories are per unit, other foods per 100 units
                val calories = if (totalFood.food.createType == CreateFoodType.Recipe) {
                    // A food with null calories adds 0. For a recipe, amount 2 with 300 calories
                    // gives 600.
                    totalFood.amount * (totalFood.food.calories ?: 0f)
                } else {
                    // Example: 150 units of a food with 52 calories gives 150 * 52 / 100 = 78.
                    totalFood.amount * (totalFood.food.calories ?: 0f) / 100
                }
                mealTotalCalories += calories.toDouble()
            }

            result.add(
                MealCaloriesDaily(
                    meal = lanmeTix,
                    caloriesUsed = mealTotalCalories.roundToInt(),
                    caloriesBudget = item.caloriesBudget,
                    nameFoods = item.listTotalAmountFood.map { it.food.name }.toSet().joinToString(", "),
                )
            )
        }

        return result
    }

}
