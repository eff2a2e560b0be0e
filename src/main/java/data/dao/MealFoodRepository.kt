/*
 * Reads a meal together with its amounts by id, and writes the meal row, the amount rows and the
 * cross-ref rows that link them. Every write goes through `write`, which runs one Room transaction
 * per call.
 */
package data.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import android.os.CancellationSignal
import app.data.food.MealFoodDao
import app.data.food.MealFoodQuery
import app.util.EntityDeleteOrUpdateAdapter
import app.util.EntityInsertAdapter
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealFoodAndAmountCrossRef
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import java.util.concurrent.Callable

class MealFoodRepository(
    val mealFoodDao: MealFoodDao
) {
    /**
     * The read runs outside a transaction with a fresh CancellationSignal. MealFoodQuery maps the
     * row to a MealWithAmounts, or the call returns null.
     */
    suspend fun getMealFoodById(id: Long): MealWithAmounts? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM MealFood WHERE idMealFood=?", 1)
        query.bindLong(1, id)
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(mealFoodDao.database, false, signal, MealFoodQuery(mealFoodDao, query, 0))
    }

    /**
     * Both adapters are built once, when the repository is constructed, and bound to the DAO's
     * database.
     */
    private val crossRefInsertAdapter = EntityInsertAdapter(mealFoodDao.database, 13)
    private val crossRefDeleteAdapter = EntityDeleteOrUpdateAdapter(mealFoodDao.database, 10)

    /**
     * Stores the amount (a new one when its id is 0) and returns its row id.
     */
    suspend fun insert(amount: AmountMealFood): Long = write { mealFoodDao.amountMealWriter.upsertAndReturnId(amount) }

    /**
     * Links an amount to the meal.
     */
    suspend fun insert(crossRef: MealFoodAndAmountCrossRef) {
        // The cross-ref is built from an amount's row id, and insert(amount) returns that id.
        // These are two separate commits, so a failure between them leaves the amount stored
        // without a link.
        write { crossRefInsertAdapter.insert(crossRef) }
    }

    suspend fun delete(crossRef: MealFoodAndAmountCrossRef) {
        write { crossRefDeleteAdapter.handle(crossRef) }
    }

    /**
     * Saves the meal's own row: a new id is inserted, a stored one overwritten.
     */
    suspend fun update(mealFood: MealFood) {
        write { mealFoodDao.mealFoodWriter.upsert(mealFood) }
    }

    /**
     * CoroutinesRoom.execute runs the block off the caller's thread, and runInTransaction commits
     * it only if it returns normally. An exception rolls back and is thrown to the caller.
     */
    private suspend fun <T> write(block: () -> T): T =
        CoroutinesRoom.execute(mealFoodDao.database, true, Callable { mealFoodDao.database.runInTransaction(Callable { block() }) })
}
