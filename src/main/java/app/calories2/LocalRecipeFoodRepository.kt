/*
 * Replaces the amounts linked to one recipe food and returns the recipe food read back after the
 * writes. Existing links are deleted on the calling coroutine. Then, inside the repository's IO
 * scope, the recipe food is updated and each new amount is inserted and linked to it, while the
 * caller awaits the result.
 */
package app.calories2

import android.content.Context
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountRecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.RecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations.RecipeFoodAndAmountCrossRef
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations.RecipeWithAmounts
import data.dao.RecipeFoodRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class LocalRecipeFoodRepository(
    private val context: Context,
    private val localRecipeFoodDataSource: RecipeFoodRepository
) {

    /**
     * The recipe tables' data source, as the add-food view models read recipes through it.
     */
    val recipeFoodDataSource: RecipeFoodRepository get() = localRecipeFoodDataSource

    private val scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )

    suspend fun saveRecipeFoodAmounts(recipeFood: RecipeFood, newAmounts: ArrayList<AmountRecipeFood>): RecipeWithAmounts? {
        // If no recipe food is stored under this id, the unlink step is skipped. The deletes touch
        // only link rows, not the amount rows.
        val recipeFoodWithAmounts = localRecipeFoodDataSource.getRecipeFoodById(recipeFood.idRecipeFood)
        // Unlink the amounts currently attached to this recipe food
        recipeFoodWithAmounts?.amounts?.forEach { amountRecipeFood ->
            localRecipeFoodDataSource.delete(
                RecipeFoodAndAmountCrossRef(
                    idAmountRecipeFood = amountRecipeFood.amountRecipeFood.idAmountRecipeFood,
                    idRecipeFood = recipeFoodWithAmounts.recipeFood.idRecipeFood
                )
            )
        }

        // SupervisorJob keeps one failed save from cancelling the scope for later saves, and await
        // rethrows the failure to the caller.
        val deferred = scope.async {
            localRecipeFoodDataSource.update(recipeFood)
            // An empty list still updates the recipe food and leaves it with no linked amounts.
            val insertedIds = newAmounts.map {
                localRecipeFoodDataSource.insert(it)
            }
            insertedIds.forEach {
                localRecipeFoodDataSource.insert(
                    RecipeFoodAndAmountCrossRef(
                        idAmountRecipeFood = it,
                        idRecipeFood = recipeFood.idRecipeFood
                    )
                )
            }

            localRecipeFoodDataSource.getRecipeFoodById(recipeFood.idRecipeFood)
        }
        return deferred.await()
    }

}
