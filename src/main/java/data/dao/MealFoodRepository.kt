package data.dao

import M1.f_2
import android.os.CancellationSignal
import app.data.food.MealFoodDao
import app.data.food.MealFoodQuery
import room.coroutines.x_2

class MealFoodRepository(
    val mealFoodDao: MealFoodDao
) {
    suspend fun getMealFoodById(id: Long): Any? {
        val query = x_2.d(1, "SELECT * FROM MealFood WHERE idMealFood=?")
        // Binds the id to the single placeholder, at index 1.
        query.o(1, id)
        val signal = CancellationSignal()
        // The result is untyped, so callers must cast it themselves.
        return f_2.k(mealFoodDao.db, false, signal, MealFoodQuery(mealFoodDao, query, 0))
    }
}
