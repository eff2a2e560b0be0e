/*
 * Room-backed access to Water rows. insert and delete each run one adapter call inside a database
 * transaction on Room's coroutine executor. flowWaterBetween binds a date range into a query, and
 * Room runs the mapping callable for that query again whenever the Water table is invalidated. The
 * inner callable owns the bound statement for as long as the flow may query again, so it releases
 * the statement only from its finalizer.
 */
package app.data.food

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.util.EntityDeleteOrUpdateAdapter
import app.util.EntityInsertAdapter
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase_Impl
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

class AmountRecipeFoodDao(
    val database: AppDatabase_Impl
) {
    /**
     * insert goes through insertAdapter and delete through deleteAdapter; both are created once
     * per DAO and reused for every call.
     */
    val insertAdapter = EntityInsertAdapter(database, 12)
    val deleteAdapter = EntityDeleteOrUpdateAdapter(database, 9)

    /**
     * Stores one drink; an id of 0 gets the next free id, which is returned.
     */
    suspend fun insert(water: Water): Long =
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable { insertAdapter.insertAndReturnId(water) }) })

    /**
     * Runs the delete adapter's handle on the given row inside a transaction and returns the Int
     * that handle yields.
     */
    suspend fun delete(water: Water): Int =
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable { deleteAdapter.handle(water) }) })

    /**
     * The drinks with from <= dateDrink < to, oldest first, emitted again on every change of Water.
     */
    fun flowWaterBetween(from: Long, to: Long): Flow<List<Water>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM Water WHERE dateDrink >= ? AND dateDrink < ? ORDER BY dateDrink", 2)
        _statement.bindLong(1, from)
        _statement.bindLong(2, to)
        // The table array tells Room which invalidations re-run the query, and false means each
        // read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, arrayOf("Water"), WaterQueryCallable(_statement))
    }

    /**
     * Maps Water rows; it backs a flow, so the query is released only when it is collected.
     */
    private inner class WaterQueryCallable(val query: RoomSQLiteQuery) : Callable<List<Water>> {
        override fun call(): List<Water> {
            // Each call re-executes the same bound statement, so it must not be released here;
            // only the cursor is closed, in finally, even when mapping a row throws.
            val _cursor = androidx.room.util.query(database, query, false, null)
            try {
                // Looking columns up by name makes the SELECT * column order irrelevant, and a
                // missing column throws.
                val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfDateDrink = getColumnIndexOrThrow(_cursor, "dateDrink")
                val _cursorIndexOfMl = getColumnIndexOrThrow(_cursor, "ml")
                val _result = ArrayList<Water>(_cursor.count)
                while (_cursor.moveToNext()) {
                    _result.add(
                        Water(
                            id = _cursor.getLong(_cursorIndexOfId),
                            dateDrink = _cursor.getLong(_cursorIndexOfDateDrink),
                            ml = _cursor.getInt(_cursorIndexOfMl),
                        ),
                    )
                }
                return _result
            } finally {
                _cursor.close()
            }
        }

        protected fun finalize() {
            query.release()
        }
    }
}
