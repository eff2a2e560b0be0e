package app.data.food

import androidx.collection.LongSparseArray
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import java.util.concurrent.Callable

/**
 * Reads the MealFood rows of the query with their amounts and foods (through
 * MealFoodDao.loadAmountMealFoods), in one transaction: call() the first (null when the query finds
 * no row), readAll() every row. queryType 0 is a one-shot read and releases the query when done.
 */
class MealFoodQuery(
    val dao: MealFoodDao,
    val statement: RoomSQLiteQuery,
    val queryType: Int,
) : Callable<MealWithAmounts?> {
    override fun call(): MealWithAmounts? = readAll().firstOrNull()

    fun readAll(): List<MealWithAmounts> {
        val database = dao.database
        database.beginTransaction()
        try {
            val _cursor = query(database, statement, true, null)
            try {
                val _cursorIndexOfIdMealFood = getColumnIndexOrThrow(_cursor, "idMealFood")
                val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfIdGroup = getColumnIndexOrThrow(_cursor, "idGroup")
                val _collection = LongSparseArray<ArrayList<TotalAmountMealFood?>?>()
                while (_cursor.moveToNext()) {
                    _collection.put(_cursor.getLong(_cursorIndexOfIdMealFood), ArrayList())
                }
                _cursor.moveToPosition(-1)
                dao.loadAmountMealFoods(_collection)
                val _result = ArrayList<MealWithAmounts>()
                while (_cursor.moveToNext()) {
                    val _tmpMealFood = MealFood(
                        _cursor.getLong(_cursorIndexOfIdMealFood),
                        _cursor.getString(_cursorIndexOfTitle),
                        _cursor.getInt(_cursorIndexOfIdGroup),
                    )
                    _result.add(MealWithAmounts(_tmpMealFood, _collection.get(_tmpMealFood.idMealFood).orEmpty().filterNotNull()))
                }
                database.setTransactionSuccessful()
                return _result
            } finally {
                _cursor.close()
                if (queryType == 0) {
                    statement.release()
                }
            }
        } finally {
            database.endTransaction()
        }
    }
}
