package app.callables

import androidx.collection.LongSparseArray
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.food.AmountFoodDao
import app.data.food.FoodDao
import app.data.food.FoodGroupDao
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.GroupFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood
import java.util.concurrent.Callable

/**
 * The bodies of the DAO calls the repositories run, chosen by kind. As a Callable (for
 * CoroutinesRoom.execute and createFlow): 3 tells whether any AmountFood row exists, 8 reads every
 * GroupFood with its foods. As a block for withTransaction: 4 upserts the CaloriesDaily value, 5
 * upserts the Food value, 7 upserts a list of foods and groups.
 */
class CaloriesDailyUpdateBlock(
    val kind: Int,
    val dao: Any,
    val value: Any?,
) : Callable<Any?>, suspend () -> Any? {

    override fun call(): Any? = when (kind) {
        3 -> {
            val amountFoodDao = dao as AmountFoodDao
            val statement = value as RoomSQLiteQuery
            val cursor = query(amountFoodDao.database, statement, false, null)
            try {
                cursor.moveToFirst() && cursor.getInt(0) != 0
            } finally {
                cursor.close()
                statement.release()
            }
        }
        // Backs a flow: the query is read again on every change, so it is never released here.
        8 -> loadGroupsWithFood(dao as FoodGroupDao, value as RoomSQLiteQuery)
        else -> throw IllegalStateException("kind $kind is not a query")
    }

    override suspend fun invoke(): Any? {
        when (kind) {
            4 -> (dao as AmountFoodDao).database.amountFoodDao2().upsertCaloriesDaily(value as CaloriesDaily)
            5 -> (dao as FoodDao).updateFood(value as Food)
            7 -> {
                val groupDao = dao as FoodGroupDao
                for (item in value as List<*>) {
                    if (item is GroupFood) {
                        groupDao.writer.upsert(item)
                    } else {
                        groupDao.database.foodDao().updateFood(item as Food)
                    }
                }
            }
            else -> throw IllegalStateException("kind $kind is not a write")
        }
        return Unit
    }

    private fun loadGroupsWithFood(groupDao: FoodGroupDao, statement: RoomSQLiteQuery): List<GroupWithFood> {
        val database = groupDao.database
        database.beginTransaction()
        try {
            val cursor = query(database, statement, true, null)
            try {
                val indexOfId = getColumnIndexOrThrow(cursor, "id")
                val indexOfRootGroup = getColumnIndexOrThrow(cursor, "rootGroup")
                val indexOfGroupCountry = getColumnIndexOrThrow(cursor, "groupCountry")
                val indexOfCountry = getColumnIndexOrThrow(cursor, "country")
                val foods = LongSparseArray<ArrayList<Food>>()
                while (cursor.moveToNext()) {
                    val key = cursor.getLong(indexOfId)
                    if (!foods.containsKey(key)) {
                        foods.put(key, ArrayList())
                    }
                }
                cursor.moveToPosition(-1)
                groupDao.loadFoodsByGroup(foods)
                val result = ArrayList<GroupWithFood>(cursor.count)
                while (cursor.moveToNext()) {
                    val group = GroupFood(
                        cursor.getInt(indexOfId),
                        cursor.getString(indexOfRootGroup),
                        cursor.getString(indexOfGroupCountry),
                        cursor.getString(indexOfCountry),
                    )
                    result.add(GroupWithFood(group, foods.get(cursor.getLong(indexOfId)) ?: ArrayList()))
                }
                database.setTransactionSuccessful()
                return result
            } finally {
                cursor.close()
            }
        } finally {
            database.endTransaction()
        }
    }
}
