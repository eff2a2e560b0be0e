/*
 * Sums the iron of every food in a meal, or returns null when the meal is null; an empty food list
 * gives 0.0.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount

suspend fun ironTotal(meal: CaloriesEachMealWithFood?): Double? {
    val listTotalAmountFood = meal?.listTotalAmountFood ?: return null
    // Recipe iron is multiplied by the amount directly; other foods count it per 100 units, so
    // amount 50 with iron 4 adds 2.0, and missing iron adds 0.
    return listTotalAmountFood.fold(0.0) { acc, item ->
        acc + if (item.food.createType == CreateFoodType.Recipe) {
            ((item.amount as Number).toDouble() * (item.food.ironFe ?: 0f))
        } else {
            (((item.amount as Number).toFloat() * (item.food.ironFe ?: 0f)) / 100).toDouble()
        }
    }
}
