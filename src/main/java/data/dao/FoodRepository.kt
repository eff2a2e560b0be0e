/*
 * Gives access to stored foods and food groups. It exposes a live flow of the GroupFood table and
 * writes only those foods from a list whose id has no stored row yet.
 */
package data.dao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.room.CoroutinesRoom
import androidx.room.withTransaction
import android.content.Context
import android.os.CancellationSignal
import app.data.food.FoodDao
import app.data.food.FoodGroupDao
import app.data.food.FoodQueryCallable
import app.callables.CaloriesDailyUpdateBlock
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.google.gson.Gson
import androidx.room.RoomSQLiteQuery

class FoodRepository(
    val context: Context,
    val groupFoodDao: FoodGroupDao,
    val foodDao: FoodDao,
    gson: Gson
) {

    /**
     * The flow runs the GroupFood query inside a transaction and runs it again whenever Room
     * reports a change to either the Food or the GroupFood table.
     */
    fun observeGroupFoods() = RoomSQLiteQuery.acquire("SELECT * FROM GroupFood", 0).let { query ->
        CoroutinesRoom.createFlow(groupFoodDao.database, true, arrayOf("Food", "GroupFood"), CaloriesDailyUpdateBlock(8, groupFoodDao, query))
    }

    suspend fun saveMissingFoods(list: List<Food>) {
        // Work moves to the IO dispatcher. Each item gets its own lookup and its own transaction,
        // so items written before a failing one stay committed.
        withContext(Dispatchers.IO) {
            // only foods whose id is not stored yet are written
            list.forEach { item ->
                val query = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE id=?", 1)
                query.bindString(1, item.id)
                val signal = CancellationSignal()
                // A null result counts as "not stored". Because each insert commits before the
                // next lookup, a list that holds the same id twice writes it only once.
                val local = CoroutinesRoom.execute(foodDao.database, false, signal, FoodQueryCallable(foodDao, query, 2))
                if (local == null) {
                    foodDao.database.withTransaction(CaloriesDailyUpdateBlock(5, foodDao, item))
                }
            }
        }
    }
}
