/*
 * Mirrors MealFoodRepository for recipes. It reads a recipe with its amounts by id, and writes the
 * recipe row, its amount rows and the cross-refs that link them. Each write is one transaction.
 */
package data.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import app.data.food.RecipeFoodDao
import app.data.food.RecipeFoodQuery
import app.util.EntityDeleteOrUpdateAdapter
import app.util.EntityInsertAdapter
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountRecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.RecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations.RecipeFoodAndAmountCrossRef
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations.RecipeWithAmounts
import java.util.concurrent.Callable

class RecipeFoodRepository(
    val recipeFoodDao: RecipeFoodDao
) {
    /**
     * Unlike the meal read, this query runs inside a transaction, so the recipe row and its
     * amounts come from one consistent read. A missing id yields null if RecipeFoodQuery finds no
     * row.
     */
    suspend fun getRecipeFoodById(id: Long): RecipeWithAmounts? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM RecipeFood WHERE idRecipeFood=?", 1)
        query.bindLong(1, id)
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(recipeFoodDao.database, true, signal, RecipeFoodQuery(recipeFoodDao, query, 0))
    }

    /**
     * Both adapters are created once, when the repository is constructed, on the DAO's database.
     */
    private val crossRefInsertAdapter = EntityInsertAdapter(recipeFoodDao.database, 14)
    private val crossRefDeleteAdapter = EntityDeleteOrUpdateAdapter(recipeFoodDao.database, 11)

    /**
     * Stores the amount (a new one when its id is 0) and returns its row id.
     */
    suspend fun insert(amount: AmountRecipeFood): Long = write { recipeFoodDao.amountRecipeFoodUpsertAdapter.upsertAndReturnId(amount) }

    /**
     * Links an amount to the recipe.
     */
    suspend fun insert(crossRef: RecipeFoodAndAmountCrossRef) {
        // The cross-ref is built from the id returned by insert(amount). Storing the amount and
        // linking it are two commits, so a failure in between leaves an unlinked amount.
        write { crossRefInsertAdapter.insert(crossRef) }
    }

    suspend fun delete(crossRef: RecipeFoodAndAmountCrossRef) {
        // The delete is one transaction, like every other write here.
        write { crossRefDeleteAdapter.handle(crossRef) }
    }

    /**
     * Saves the recipe's own row: a new id is inserted, a stored one overwritten.
     */
    suspend fun update(recipeFood: RecipeFood) {
        write { recipeFoodDao.recipeFoodUpsertAdapter.upsert(recipeFood) }
    }

    /**
     * runInTransaction commits only when the block returns normally. Otherwise it rolls back and
     * rethrows to the suspended caller.
     */
    private suspend fun <T> write(block: () -> T): T =
        CoroutinesRoom.execute(recipeFoodDao.database, true, Callable { recipeFoodDao.database.runInTransaction(Callable { block() }) })
}
