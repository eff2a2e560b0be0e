/*
 * Totals a meal's zinc from each entry's amount and its food's zinc value.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount

suspend fun ZincMealTotal(meal: CaloriesEachMealWithFood?): Double? {
    // Null meal or list gives null, empty list 0.0; missing zinc counts as 0.
    return meal?.listTotalAmountFood
        ?.map {
            // Recipes multiply the amount directly; other foods divide the product by 100
            if (it.food.createType == CreateFoodType.Recipe) {
                // Amount 150, zinc 4: 600 here, 6 in the other branch.
                it.amount.toDouble() * (it.food.zincZn ?: 0F)
            } else {
                (it.amount.toFloat() * (it.food.zincZn
                    ?: 0F) / (100)).toDouble()
            }
        }?.sum()
}
