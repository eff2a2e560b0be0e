package app.data.food

import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import app.dao.EntityInsertAdapters
import app.lanmetix.LanmeTixJson
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase_Impl
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFood
import java.util.concurrent.Callable

/**
 * The AmountFood table: one row per food logged to one meal of one day, keyed on (dateBuy, idFood,
 * lanmeTix). Logging the same food to the same meal again replaces its amount.
 */
class AmountFoodDao(
    @JvmField val database: AppDatabase_Impl,
) {
    val converters = LanmeTixJson

    private val __upsertAdapterOfAmountFood: EntityUpsertionAdapter<Any> = EntityUpsertionAdapter(
        EntityInsertAdapters(this, database),
        AmountFoodWriter(this, database, 1),
    )

    private val __deleteAdapterOfAmountFood = AmountFoodWriter(this, database, 0)

    suspend fun addAmountFood(amountFood: AmountFood) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable { __upsertAdapterOfAmountFood.upsert(amountFood) }) })
    }

    /**
     * Makes sure the day starting at date lists this meal, so that foods logged to it show up in
     * the day (CaloriesDailyWithFood only groups the meals the day lists): a day without the meal
     * gets it appended. A day with no budget row yet is left alone.
     */
    suspend fun addAmountFood(date: Long, lanmeTix: LanmeTix) {
        CoroutinesRoom.execute(
            database, true,
            Callable {
                database.runInTransaction {
                val _statement = RoomSQLiteQuery.acquire("SELECT meals FROM CaloriesDaily WHERE date=?", 1)
                _statement.bindLong(1, date)
                val _cursor = androidx.room.util.query(database, _statement, false, null)
                val _meals = try {
                    if (_cursor.moveToFirst()) LanmeTixJson.mealModesFromJson(_cursor.getString(0)) else null
                } finally {
                    _cursor.close()
                    _statement.release()
                }
                if (_meals != null && _meals.none { it.mode == lanmeTix.mode }) {
                    _meals.add(lanmeTix)
                    val _update = database.compileStatement("UPDATE CaloriesDaily SET meals = ? WHERE date = ?")
                    try {
                        _update.bindString(1, LanmeTixJson.mealModesToJson(_meals))
                        _update.bindLong(2, date)
                        _update.executeUpdateDelete()
                    } finally {
                        _update.close()
                    }
                }
                }
            },
        )
    }

    suspend fun addAmountFoods(amountFoods: List<AmountFood>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable { __upsertAdapterOfAmountFood.upsert(amountFoods) }) })
    }

    /**
     * Removes the rows matched on (dateBuy, idFood, lanmeTix); returns how many went.
     */
    suspend fun deleteAmountFoods(amountFoods: List<AmountFood>): Int =
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable { __deleteAdapterOfAmountFood.handleMultiple(amountFoods) }) })

    /**
     * Whether any food has ever been logged.
     */
    suspend fun hasAmountFood(): Boolean {
        val _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM AmountFood LIMIT 1)", 0)
        return CoroutinesRoom.execute(
            database, false, null,
            Callable {
                val _cursor = androidx.room.util.query(database, _statement, false, null)
                try {
                    _cursor.moveToFirst() && _cursor.getInt(0) != 0
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            },
        )
    }
}
