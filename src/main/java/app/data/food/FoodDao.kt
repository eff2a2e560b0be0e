package app.data.food

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import app.dao.EntityInsertAdapters
import app.dao.EntityUpdateAdapters
import app.lanmetix.LanmeTixJson
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase_Impl
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * The Food table. Rows are read through FoodQueryCallable, whose queryType picks the mapping:
 * 2 for one food (or null), 0 for every row of a flow. Writes are upserts keyed on id.
 */
class FoodDao(
    @JvmField val database: AppDatabase_Impl,
) {
    val converters = LanmeTixJson

    private val __upsertAdapterOfFood: EntityUpsertionAdapter<Any> = EntityUpsertionAdapter(
        EntityInsertAdapters(this, database),
        EntityUpdateAdapters(this, database),
    )

    /**
     * The stored food with this id, or null when there is none.
     */
    suspend fun getFoodById(id: String): Food? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE id=?", 1)
        _statement.bindString(1, id)
        return CoroutinesRoom.execute(database, false, null, FoodQueryCallable(this, _statement, 2)) as Food?
    }

    /**
     * Emits the food with this id again whenever the Food table changes.
     */
    fun flowFoodById(id: String): Flow<Food?> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE id=?", 1)
        _statement.bindString(1, id)
        val callable = FoodQueryCallable(this, _statement, 4)
        return CoroutinesRoom.createFlow(database, false, arrayOf("Food"), Callable { callable.call() as Food? })
    }

    /**
     * Every food the user can pick from the list: materials (3) and recipes (4) are left out.
     */
    fun flowLocalFoods(): Flow<List<Food>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE createType != 3 AND createType != 4", 0)
        val callable = FoodQueryCallable(this, _statement, 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(database, false, arrayOf("Food"), Callable { callable.call() as List<Food> })
    }

    /**
     * Every stored food of one kind (a CreateFoodType id, e.g. 4 for the recipes).
     */
    fun flowFoodsOfType(createType: Int): Flow<List<Food>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM Food WHERE createType = ?", 1)
        _statement.bindLong(1, createType.toLong())
        val callable = FoodQueryCallable(this, _statement, 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(database, false, arrayOf("Food"), Callable { callable.call() as List<Food> })
    }

    /**
     * The foods of the list (as flowLocalFoods) whose name holds [keyword], ignoring case.
     */
    fun flowSearchLocalFoods(keyword: String): Flow<List<Food>> {
        val _statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM Food WHERE createType != 3 AND createType != 4 AND name LIKE '%' || ? || '%'", 1
        )
        _statement.bindString(1, keyword)
        val callable = FoodQueryCallable(this, _statement, 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.createFlow(database, false, arrayOf("Food"), Callable { callable.call() as List<Food> })
    }

    /**
     * Writes the food: a new id is inserted, a stored one is overwritten with these values.
     */
    suspend fun updateFood(food: Food) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable { __upsertAdapterOfFood.upsert(food) }) })
    }

    suspend fun updateFood(foods: List<Food>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable { __upsertAdapterOfFood.upsert(foods) }) })
    }
}
