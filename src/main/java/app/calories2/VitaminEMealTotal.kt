/*
 * Totals a meal's vitamin E from each entry's amount and its food's value.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount

suspend fun VitaminEMealTotal(meal: CaloriesEachMealWithFood?): Double? {
    // Null meal or list gives null, empty list 0.0; missing vitamin E counts as 0.
    return meal?.listTotalAmountFood
        ?.map {
            // Recipes multiply the amount directly; other foods divide the product by 100
            if (it.food.createType == CreateFoodType.Recipe) {
                // Amount 3, value 10: 30 here, 0.3 in the other branch.
                it.amount.toDouble() * (it.food.vitaminE ?: 0F)
            } else {
                (it.amount.toFloat() * (it.food.vitaminE
                    ?: 0F) / (100)).toDouble()
            }
        }?.sum()
}
