/*
 * Sums vitamin A RAE over the food amounts of one meal. It returns null when the meal or its list
 * is null, and an empty list gives 0.0.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesEachMealWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.amount

class VitaminARaeTotalJob() {

    fun execute(calories: CaloriesEachMealWithFood?): Double? {
        return calories?.listTotalAmountFood
            ?.map {
                // Recipe values count per unit of amount, other foods per 100, so an amount of 150
                // at 60 gives 90.0.
                if (it.food.createType == CreateFoodType.Recipe) {
                    (it.amount as Number).toDouble() * (it.food.vitaminARAE ?: 0.0f)
                } else {
                    ((it.amount as Number).toFloat() * (it.food.vitaminARAE ?: 0.0f) / 100).toDouble()
                }
            }
            ?.sum()
    }

}
