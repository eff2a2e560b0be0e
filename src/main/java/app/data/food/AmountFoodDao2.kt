/*
 * Reads calorie days together with the foods logged on them, and writes day budget rows, using
 * hand-built SQL on a Room database. A day query collects the distinct dates into a
 * LongSparseArray. loadAmountFoods fetches the AmountFood rows whose dateBuy is one of those
 * dates, and loadFoods then fills in the Food each AmountFood names by idFood. Both loaders take a
 * map whose keys are the lookup values and fill its values in place, so the caller owns the map
 * and reads the result from it. The flows rerun this whole read inside one transaction whenever
 * CaloriesDaily, AmountFood or Food change.
 */
package app.data.food

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase_Impl
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountFood
import app.dao.EntityInsertAdapters
import app.dao.EntityUpdateAdapters
import app.lanmetix.LanmeTixJson
import androidx.room.EntityUpsertionAdapter
import app.util.EntityDeleteOrUpdateAdapter
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Every query, flow and write adapter below runs against this one database; the upsertion adapter
 * captures it when the DAO is constructed.
 */
class AmountFoodDao2(
    val database: AppDatabase_Impl,
) {
    val converters = LanmeTixJson

    init {
        EntityDeleteOrUpdateAdapter(database, 1)
    }

    /**
     * Room's EntityUpsertionAdapter tries the insert adapter first and runs the update adapter
     * when the insert hits a unique-constraint conflict; it is built once here and reused by every
     * upsertCaloriesDaily call.
     */
    val writer: EntityUpsertionAdapter<Any> = run {
        val __insertAdapterOfAmountFood = EntityInsertAdapters(this, database)
        val __updateAdapterOfAmountFood = EntityUpdateAdapters(this, database)
        EntityUpsertionAdapter<Any>(__insertAdapterOfAmountFood, __updateAdapterOfAmountFood)
    }

    /**
     * Fills result in place: each key is a dateBuy value, and its list receives one
     * TotalAmountFood per AmountFood row with that date; rows whose date maps to null are skipped.
     * Example: keys 100 and 200 give "... WHERE `dateBuy` IN (?,?)" bound to 100 and 200, and a
     * row with dateBuy 200 is appended to the list for 200. An empty map returns without querying.
     */
    fun loadAmountFoods(result: LongSparseArray<ArrayList<TotalAmountFood>>) {
        if (result.size() == 0) return
        // SQLite's default limit on bound parameters was 999, so a larger key set is handed to
        // RelationUtil instead of one query.
        if (result.size() > 999) {
            recursiveFetchLongSparseArray(result, true) { loadAmountFoods(it) }
            return
        }
        // Columns are read below by position (0 unitBuy, 1 dateBuy, 2 lanmeTix, 3 idFood), so this
        // list and those indexes must change together.
        val stringBuilder = StringBuilder("SELECT `unitBuy`,`dateBuy`,`lanmeTix`,`idFood` FROM `AmountFood` WHERE `dateBuy` IN (")
        val _inputSize = result.size()
        // One "?" per key; the loop below binds keys in keyAt order from index 1, so the bound
        // count always equals the placeholder count.
        appendPlaceholders(stringBuilder, _inputSize)
        stringBuilder.append(")")
        val _sql: String = stringBuilder.toString()
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (i in 0 until result.size()) {
            val _item: Long = result.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = androidx.room.util.query(database, _stmt, true)
        try {
            // dateBuy is found by name because it routes each row to its list; if the cursor lacks
            // it, the method returns with every list unchanged and finally still closes the
            // cursor.
            val _columnIndexOfDateBuy: Int = getColumnIndex(_cursor, "dateBuy")
            if (_columnIndexOfDateBuy == -1) {
                return
            }
            // First pass: every distinct idFood becomes a key with a null value; repeated ids
            // collapse to one key, so one Food is loaded and shared by all amounts that name it.
            val _map: ArrayMap<String, Food?> = ArrayMap<String, Food?>(0)
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(3)
                _map.put(_tmpKey, null)
            }
            // Rewinding to before the first row lets the second loop walk the same rows again;
            // loadFoods must fill the map before that loop, or every lookup would find null.
            _cursor.moveToPosition(-1)
            loadFoods(_map)
            // Second pass builds an AmountFood from each row, pairs it with its loaded Food and
            // appends it to the list keyed by its dateBuy.
            while (_cursor.moveToNext()) {
                val _item_1: ArrayList<TotalAmountFood>? =
                    result.get(_cursor.getLong(_columnIndexOfDateBuy))
                if (_item_1 != null) {
                    val _tmp: AmountFood
                    // unitBuy and lanmeTix are stored as JSON text and decoded through
                    // LanmeTixJson.
                    val _tmpUnitBuy: Pair<Float, String> =
                        LanmeTixJson.floatStringPairFromJson(_cursor.getString(0))
                    val _tmpDateBuy: Long = _cursor.getLong(1)
                    val _tmpLanmeTix: LanmeTix = LanmeTixJson.lanmeTixFromJson(_cursor.getString(2))
                    val _tmpIdFood: String = _cursor.getString(3)
                    _tmp =
                        AmountFood(
                            unitBuy = _tmpUnitBuy,
                            dateBuy = _tmpDateBuy,
                            lanmeTix = _tmpLanmeTix,
                            idFood = _tmpIdFood,
                        )
                    // The Food is null when no Food row has this id; the food is required, so that
                    // fails the read.
                    val _tmpitem: Food? = _map.get(_cursor.getString(3))
                    // checkNotNull throws IllegalStateException with this message, so lists filled
                    // before the failing row stay partly filled while finally still closes the
                    // cursor.
                    val _tmpItem: TotalAmountFood = TotalAmountFood(_tmp, checkNotNull(_tmpitem) { "Relationship item 'food' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'idFood' and entityColumn named 'id'." })
                    _item_1.add(_tmpItem)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Fills _map in place: each key is a Food id, and the Food row with that id replaces its null
     * value. Ids with no row keep null, which the checkNotNull in loadAmountFoods turns into an
     * exception. Example: keys "a" and "b" give "... WHERE `id` IN (?,?)"; if only "a" exists, "b"
     * stays null. An empty map returns without a query.
     */
    fun loadFoods(_map: ArrayMap<String, Food?>) {
        val _items = _map.keys
        if (_items.isEmpty()) return
        // More than 999 ids go through RelationUtil to stay within the parameter limit.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { loadFoods(it) }
            return
        }
        val stringBuilder = StringBuilder(
            "SELECT `id`,`idQuery`,`urlImage`,`name`,`idGroup`,`calories`,`fat`,`protein`,`carbohydrate`,`fiber`,`cholesterol`,`calcium`,`ironFe`,`potassiumK`,`vitaminARAE`,`vitaminC`,`vitaminE`,`sodium`,`zincZn`,`units`,`unitRecent`,`isFavourite`,`timeBuyRecent`,`numberBuy`,`createType` FROM `Food` WHERE `id` IN (",
        )
        val _inputSize = _items.size
        appendPlaceholders(stringBuilder, _inputSize)
        stringBuilder.append(")")
        val _sql: String = stringBuilder.toString()
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        // Keys are bound in the map's iteration order; IN ignores order, so only the count has to
        // match the placeholders.
        for (_item in _items) {
            _stmt.bindString(_argIndex, _item as String)
            _argIndex++
        }
        val _cursor: Cursor = androidx.room.util.query(database, _stmt, false)
        try {
            // Only id is located by name; every other column is read by its position in the SELECT
            // list above, 0 through 24. A cursor without id returns early and leaves all values
            // null.
            val _columnIndexOfId: Int = getColumnIndex(_cursor, "id")
            if (_columnIndexOfId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(_columnIndexOfId)
                // Only ids already in the map are written, so the map never gains keys here.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId: String
                    _tmpId = _cursor.getString(0)
                    val _tmpIdQuery: Int
                    _tmpIdQuery = _cursor.getInt(1)
                    // Each nullable column is tested with isNull first, so a SQL NULL becomes null
                    // in Food instead of a number; non-null columns such as name and idQuery are
                    // read directly.
                    val _tmpUrlImage: String?
                    if (_cursor.isNull(2)) {
                        _tmpUrlImage = null
                    } else {
                        _tmpUrlImage = _cursor.getString(2)
                    }
                    val _tmpName: String
                    _tmpName = _cursor.getString(3)
                    val _tmpIdGroup: Int
                    _tmpIdGroup = _cursor.getInt(4)
                    val _tmpCalories: Float?
                    if (_cursor.isNull(5)) {
                        _tmpCalories = null
                    } else {
                        _tmpCalories = _cursor.getFloat(5)
                    }
                    val _tmpFat: Float?
                    if (_cursor.isNull(6)) {
                        _tmpFat = null
                    } else {
                        _tmpFat = _cursor.getFloat(6)
                    }
                    val _tmpProtein: Float?
                    if (_cursor.isNull(7)) {
                        _tmpProtein = null
                    } else {
                        _tmpProtein = _cursor.getFloat(7)
                    }
                    val _tmpCarbohydrate: Float?
                    if (_cursor.isNull(8)) {
                        _tmpCarbohydrate = null
                    } else {
                        _tmpCarbohydrate = _cursor.getFloat(8)
                    }
                    val _tmpFiber: Float?
                    if (_cursor.isNull(9)) {
                        _tmpFiber = null
                    } else {
                        _tmpFiber = _cursor.getFloat(9)
                    }
                    val _tmpCholesterol: Float?
                    if (_cursor.isNull(10)) {
                        _tmpCholesterol = null
                    } else {
                        _tmpCholesterol = _cursor.getFloat(10)
                    }
                    val _tmpCalcium: Float?
                    if (_cursor.isNull(11)) {
                        _tmpCalcium = null
                    } else {
                        _tmpCalcium = _cursor.getFloat(11)
                    }
                    val _tmpIronFe: Float?
                    if (_cursor.isNull(12)) {
                        _tmpIronFe = null
                    } else {
                        _tmpIronFe = _cursor.getFloat(12)
                    }
                    val _tmpPotassiumK: Float?
                    if (_cursor.isNull(13)) {
                        _tmpPotassiumK = null
                    } else {
                        _tmpPotassiumK = _cursor.getFloat(13)
                    }
                    val _tmpVitaminARAE: Float?
                    if (_cursor.isNull(14)) {
                        _tmpVitaminARAE = null
                    } else {
                        _tmpVitaminARAE = _cursor.getFloat(14)
                    }
                    val _tmpVitaminC: Float?
                    if (_cursor.isNull(15)) {
                        _tmpVitaminC = null
                    } else {
                        _tmpVitaminC = _cursor.getFloat(15)
                    }
                    val _tmpVitaminE: Float?
                    if (_cursor.isNull(16)) {
                        _tmpVitaminE = null
                    } else {
                        _tmpVitaminE = _cursor.getFloat(16)
                    }
                    val _tmpSodium: Float?
                    if (_cursor.isNull(17)) {
                        _tmpSodium = null
                    } else {
                        _tmpSodium = _cursor.getFloat(17)
                    }
                    val _tmpZincZn: Float?
                    if (_cursor.isNull(18)) {
                        _tmpZincZn = null
                    } else {
                        _tmpZincZn = _cursor.getFloat(18)
                    }
                    // units and unitRecent are JSON text decoded by LanmeTixJson into a list of
                    // pairs and a single pair.
                    val _tmpUnits: List<Pair<Float, String>>
                    _tmpUnits = LanmeTixJson.floatStringPairListFromJson(_cursor.getString(19))
                    val _tmpUnitRecent: Pair<Float, String>?
                    _tmpUnitRecent = LanmeTixJson.floatStringPairFromJson(_cursor.getString(20))
                    val _tmpIsFavourite: Boolean
                    // isFavourite is stored as an integer: any non-zero value reads as true, 0 as
                    // false.
                    _tmpIsFavourite = _cursor.getInt(21) != 0
                    val _tmpTimeBuyRecent: Long?
                    if (_cursor.isNull(22)) {
                        _tmpTimeBuyRecent = null
                    } else {
                        _tmpTimeBuyRecent = _cursor.getLong(22)
                    }
                    val _tmpNumberBuy: Int
                    _tmpNumberBuy = _cursor.getInt(23)
                    val _tmpCreateType: CreateFoodType
                    // createType is stored as an integer and mapped back through
                    // CreateFoodType.get.
                    _tmpCreateType = CreateFoodType.get(_cursor.getInt(24))
                    val _tmpItem: Food =
                        Food(
                            id = _tmpId,
                            idQuery = _tmpIdQuery,
                            urlImage = _tmpUrlImage,
                            name = _tmpName,
                            idGroup = _tmpIdGroup,
                            calories = _tmpCalories,
                            fat = _tmpFat,
                            protein = _tmpProtein,
                            carbohydrate = _tmpCarbohydrate,
                            fiber = _tmpFiber,
                            cholesterol = _tmpCholesterol,
                            calcium = _tmpCalcium,
                            ironFe = _tmpIronFe,
                            potassiumK = _tmpPotassiumK,
                            vitaminARAE = _tmpVitaminARAE,
                            vitaminC = _tmpVitaminC,
                            vitaminE = _tmpVitaminE,
                            sodium = _tmpSodium,
                            zincZn = _tmpZincZn,
                            units = _tmpUnits,
                            unitRecent = _tmpUnitRecent,
                            isFavourite = _tmpIsFavourite,
                            timeBuyRecent = _tmpTimeBuyRecent,
                            numberBuy = _tmpNumberBuy,
                            createType = _tmpCreateType,
                        )
                    // Replaces the caller's null placeholder; this in-place write is how each Food
                    // reaches loadAmountFoods.
                    _map.put(_tmpKey, _tmpItem)
                }
            }
        } finally {
            _cursor.close()
        }
    }
    /**
     * Inserts the day's budget row, or updates the row of the same date.
     */
    suspend fun upsertCaloriesDaily(caloriesDaily: CaloriesDaily) {
        // CoroutinesRoom.execute with inTransaction true and runInTransaction both wrap the
        // upsert, so the insert attempt and any fallback update commit together or not at all. The
        // call suspends until that finishes.
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable { writer.upsert(caloriesDaily) }) })
    }

    /**
     * Reads every CaloriesDaily row in ascending date order, without their foods; an empty table
     * yields an empty list.
     */
    suspend fun getAllCaloriesDaily(): List<CaloriesDaily> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM CaloriesDaily ORDER BY date", 0)
        // inTransaction is false and no cancellation signal is passed, so this is one plain query
        // outside a transaction.
        return CoroutinesRoom.execute(
            database, false, null,
            Callable {
                val _cursor = androidx.room.util.query(database, _statement, false, null)
                try {
                    // Sized from the cursor's row count so the list never grows while rows are
                    // added.
                    val _result = ArrayList<CaloriesDaily>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(readCaloriesDaily(_cursor))
                    }
                    _result
                } finally {
                    _cursor.close()
                    // This statement serves one call only, so it is released as soon as its cursor
                    // closes; the flow statements below are instead kept for repeated runs.
                    _statement.release()
                }
            },
        )
    }

    /**
     * The day starting at date with every food logged to it, emitted again whenever CaloriesDaily,
     * AmountFood or Food change; null while the day has no budget row.
     */
    fun flowCaloriesDailyWithFood(date: Long): Flow<CaloriesDailyWithFood?> {
        // Acquired and bound once: every rerun of the flow reuses this statement with the same
        // date.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM CaloriesDaily WHERE date=?", 1)
        _statement.bindLong(1, date)
        // firstOrNull keeps only the first day read, so a date without a CaloriesDaily row emits
        // null.
        return CoroutinesRoom.createFlow(
            database, true, arrayOf("AmountFood", "Food", "CaloriesDaily"),
            CaloriesDailyWithFoodCallable(_statement) { it.firstOrNull() },
        )
    }

    /**
     * Every day with its foods, oldest first, for the reports.
     */
    fun flowAllCaloriesDailyWithFood(): Flow<List<CaloriesDailyWithFood>> {
        // Uses the same callable but passes the whole list through, so an empty table emits an
        // empty list rather than null.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM CaloriesDaily ORDER BY date", 0)
        return CoroutinesRoom.createFlow(
            database, true, arrayOf("AmountFood", "Food", "CaloriesDaily"),
            CaloriesDailyWithFoodCallable(_statement) { it },
        )
    }

    /**
     * Columns are looked up by name, so SELECT * works whatever the column order; a missing column
     * throws IllegalArgumentException. meals is JSON text decoded by LanmeTixJson.
     */
    private fun readCaloriesDaily(_cursor: Cursor): CaloriesDaily =
        CaloriesDaily(
            date = _cursor.getLong(getColumnIndexOrThrow(_cursor, "date")),
            caloriesBudget = _cursor.getInt(getColumnIndexOrThrow(_cursor, "caloriesBudget")),
            meals = LanmeTixJson.mealModesFromJson(_cursor.getString(getColumnIndexOrThrow(_cursor, "meals"))),
        )

    /**
     * Reads the CaloriesDaily rows and, in the same transaction, the AmountFood rows of their
     * dates through loadAmountFoods; the query backs a flow and is released in finalize().
     */
    private inner class CaloriesDailyWithFoodCallable<T>(
        val query: RoomSQLiteQuery,
        val pick: (List<CaloriesDailyWithFood>) -> T,
    ) : Callable<T> {
        // Makes two passes over the day rows. The first gathers distinct dates as keys with empty
        // lists, loadAmountFoods fills those lists, and the second builds one
        // CaloriesDailyWithFood per row. Running all of it in one transaction means the days,
        // their amounts and their foods are all read from the same database state.
        override fun call(): T {
            database.beginTransaction()
            try {
                val _cursor = androidx.room.util.query(database, query, true, null)
                try {
                    val _columnIndexOfDate = getColumnIndexOrThrow(_cursor, "date")
                    val _collection = LongSparseArray<ArrayList<TotalAmountFood>>()
                    while (_cursor.moveToNext()) {
                        val _tmpKey = _cursor.getLong(_columnIndexOfDate)
                        // A repeated date keeps one list, so two day rows with the same date would
                        // share the same foods.
                        if (!_collection.containsKey(_tmpKey)) {
                            _collection.put(_tmpKey, ArrayList())
                        }
                    }
                    // Rewind so the second pass starts again at the first row.
                    _cursor.moveToPosition(-1)
                    loadAmountFoods(_collection)
                    val _result = ArrayList<CaloriesDailyWithFood>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _tmpCaloriesDaily = readCaloriesDaily(_cursor)
                        // Each date was given a list in the first pass, so this returns that list,
                        // empty for a day with no AmountFood; the fallback only covers a key that
                        // is absent.
                        val _tmpFoods = _collection.get(_cursor.getLong(_columnIndexOfDate)) ?: ArrayList()
                        _result.add(CaloriesDailyWithFood(_tmpCaloriesDaily, _tmpFoods))
                    }
                    // Marked successful only after every row is read; an exception skips this, and
                    // endTransaction in the outer finally then ends the transaction without
                    // committing.
                    database.setTransactionSuccessful()
                    return pick(_result)
                } finally {
                    _cursor.close()
                }
            } finally {
                // Runs after the inner finally has closed the cursor, on success and on failure
                // alike.
                database.endTransaction()
            }
        }

        // The flow keeps calling call() with the same query for as long as it is collected, so the
        // query is released only when this callable is garbage collected.
        protected fun finalize() {
            query.release()
        }
    }
}
