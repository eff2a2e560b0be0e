package data.dao

import Ac.I_2
import Hc.d_2
import M1.f_2
import android.content.Context
import android.os.CancellationSignal
import app.data.food.FoodDao
import app.data.food.FoodGroupDao
import app.data.food.FoodQueryCallable
import block.CaloriesDailyUpdateBlock
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.google.gson.Gson
import room.coroutines.x_2

class FoodRepository(
    val context: Context,
    val groupFoodDao: FoodGroupDao,
    val foodDao: FoodDao,
    gson: Gson
) {

    /**
     * Passes both the Food and GroupFood table names, not just the table being selected.
     */
    fun observeGroupFoods() = x_2.d(0, "SELECT * FROM GroupFood").let { query ->
        f_2.i(groupFoodDao.db, true, arrayOf("Food", "GroupFood"), CaloriesDailyUpdateBlock(8, groupFoodDao, query))
    }

    /**
     * An empty list queries and writes nothing.
     */
    suspend fun saveMissingFoods(list: List<Food>) {
        I_2.u(d_2.c) {
            // only foods whose id is not stored yet are written
            list.forEach { item ->
                val query = x_2.d(1, "SELECT * FROM Food WHERE id=?")
                // Binds the food id to the single placeholder, at index 1.
                query.m(1, item.id)
                val signal = CancellationSignal()
                val local = f_2.k(foodDao.db, false, signal, FoodQueryCallable(foodDao, query, 2))
                // The check and the write are separate calls for each item.
                if (local == null) {
                    f_2.j(foodDao.db, CaloriesDailyUpdateBlock(5, foodDao, item))
                }
            }
        }
    }
}
