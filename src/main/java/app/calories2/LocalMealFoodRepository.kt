/*
 * Replaces the amounts linked to one meal food and returns the meal food as read back afterwards.
 * Old links are removed in the caller's context. The update, the new amount rows and their links
 * are then written in the repository's own IO scope, and the caller suspends until that finishes.
 */
package app.calories2

import android.content.Context
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealFoodAndAmountCrossRef
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import data.dao.MealFoodRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class LocalMealFoodRepository(
    private val context: Context,
    private val localMealFoodDataSource: MealFoodRepository
) {

    private val scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )

    suspend fun saveMealFoodAmounts(mealFood: MealFood, newAmounts: ArrayList<AmountMealFood>): MealWithAmounts? {
        // Only link rows are deleted here, so the old amount rows stay. If no meal food is stored
        // under this id, nothing is unlinked, but the writes below still run.
        val mealFoodWithAmounts = localMealFoodDataSource.getMealFoodById(mealFood.idMealFood)
        // Unlink the amounts currently attached to this meal food
        mealFoodWithAmounts?.amounts?.forEach { amountMealFood ->
            localMealFoodDataSource.delete(
                MealFoodAndAmountCrossRef(
                    idAmountMealFood = amountMealFood.amountMealFood.idAmountMealFood,
                    idMealFood = mealFoodWithAmounts.mealFood.idMealFood
                )
            )
        }

        val deferred = scope.async {
            localMealFoodDataSource.update(mealFood)
            // Ids come back in list order, so amounts inserted as ids 7 and 8 get links (7, meal)
            // and (8, meal).
            val insertedIds = newAmounts.map {
                localMealFoodDataSource.insert(it)
            }
            insertedIds.forEach {
                localMealFoodDataSource.insert(
                    MealFoodAndAmountCrossRef(
                        idAmountMealFood = it,
                        idMealFood = mealFood.idMealFood
                    )
                )
            }

            localMealFoodDataSource.getMealFoodById(mealFood.idMealFood)
        }
        return deferred.await()
    }

}
