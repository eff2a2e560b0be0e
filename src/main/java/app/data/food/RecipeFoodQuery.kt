package app.data.food

import androidx.collection.LongSparseArray
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountRecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.RecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations.RecipeWithAmounts
import java.util.concurrent.Callable

/**
 * Reads the first RecipeFood row of the query with its amounts and their foods (through
 * RecipeFoodDao.loadAmountRecipeFoods), in one transaction; null when the query finds no row.
 * queryType 0 is a one-shot read and releases the query when done.
 */
class RecipeFoodQuery(
    val dao: RecipeFoodDao,
    val statement: RoomSQLiteQuery,
    val queryType: Int,
) : Callable<RecipeWithAmounts?> {
    override fun call(): RecipeWithAmounts? {
        val database = dao.database
        database.beginTransaction()
        try {
            val _cursor = query(database, statement, true, null)
            try {
                val _cursorIndexOfIdRecipeFood = getColumnIndexOrThrow(_cursor, "idRecipeFood")
                val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfIdGroup = getColumnIndexOrThrow(_cursor, "idGroup")
                val _cursorIndexOfServing = getColumnIndexOrThrow(_cursor, "serving")
                val _collection = LongSparseArray<ArrayList<TotalAmountRecipeFood>>()
                while (_cursor.moveToNext()) {
                    _collection.put(_cursor.getLong(_cursorIndexOfIdRecipeFood), ArrayList())
                }
                _cursor.moveToPosition(-1)
                dao.loadAmountRecipeFoods(_collection)
                val _result = if (_cursor.moveToFirst()) {
                    val _tmpRecipeFood = RecipeFood(
                        _cursor.getLong(_cursorIndexOfIdRecipeFood),
                        _cursor.getString(_cursorIndexOfTitle),
                        _cursor.getInt(_cursorIndexOfIdGroup),
                        _cursor.getFloat(_cursorIndexOfServing),
                    )
                    RecipeWithAmounts(_tmpRecipeFood, _collection.get(_tmpRecipeFood.idRecipeFood).orEmpty())
                } else {
                    null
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
