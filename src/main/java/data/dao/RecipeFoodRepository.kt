package data.dao

import M1.f_2
import android.os.CancellationSignal
import app.data.food.RecipeFoodDao
import app.data.food.RecipeFoodQuery
import room.coroutines.x_2

class RecipeFoodRepository(
    val recipeFoodDao: RecipeFoodDao
) {
    suspend fun getRecipeFoodById(id: Long): Any? {
        val query = x_2.d(1, "SELECT * FROM RecipeFood WHERE idRecipeFood=?")
        // Binds the id to the single placeholder, at index 1.
        query.o(1, id)
        val signal = CancellationSignal()
        // Passes true here, where the MealFood lookup passes false.
        return f_2.k(recipeFoodDao.db, true, signal, RecipeFoodQuery(recipeFoodDao, query, 0))
    }
}
