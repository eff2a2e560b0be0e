/*
 * Totals a meal's vitamin C from each entry's amount and its food's value.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount

suspend fun VitaminCMealTotal(meal: CaloriesEachMealWithFood?): Double? {
    // Null meal or list gives null, empty list 0.0; missing vitamin C counts as 0.
    return meal?.listTotalAmountFood
        ?.map {
            // Recipes multiply the amount directly; other foods divide the product by 100
            if (it.food.createType == CreateFoodType.Recipe) {
                // Amount 2, value 20: 40 here, 0.4 in the other branch.
                it.amount.toDouble() * (it.food.vitaminC ?: 0F)
            } else {
                (it.amount.toFloat() * (it.food.vitaminC
                    ?: 0F) / (100)).toDouble()
            }
        }?.sum()
}
