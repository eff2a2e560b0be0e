/*
 * Loads the amounts attached to meals through a junction table, plus the Food behind each amount,
 * and holds upsert adapters for meals, amounts and foods. loadAmountMealFoods takes a
 * LongSparseArray keyed by meal id and joins MealFoodAndAmountCrossRef to AmountMealFood. It first
 * gathers the idFood values of all rows so that loadFoods can fetch them in one query. It then
 * walks the rows again and appends one TotalAmountMealFood per row to that meal's list. Both
 * loaders write their results into the map the caller passes in.
 */
package app.data.food

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase_Impl
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import app.dao.EntityInsertAdapters
import app.dao.EntityUpdateAdapters
import app.lanmetix.LanmeTixJson
import androidx.room.EntityUpsertionAdapter
import app.util.EntityDeleteOrUpdateAdapter
import app.util.EntityInsertAdapter
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.RoomSQLiteQuery

class MealFoodDao(
    val database: AppDatabase_Impl,
) {
    val converters = LanmeTixJson

    val insertAdapter = EntityDeleteOrUpdateAdapter(database, 3)

    /**
     * Each of the three adapters pairs an insert adapter with an update-capable one. Room's
     * EntityUpsertionAdapter tries the insert first and falls back to the update on a
     * unique-constraint conflict. mealFoodWriter and foodWriter use EntityInsertAdapter and
     * EntityDeleteOrUpdateAdapter on database; amountMealWriter uses adapters given this DAO as
     * owner.
     */
    val mealFoodWriter: EntityUpsertionAdapter<Any> = run {
        val __insertAdapterOfMealFood = EntityInsertAdapter(database, 8)
        val __deleteOrUpdateAdapterOfMealFood = EntityDeleteOrUpdateAdapter(database, 4)
        EntityUpsertionAdapter<Any>(__insertAdapterOfMealFood, __deleteOrUpdateAdapterOfMealFood)
    }

    val amountMealWriter: EntityUpsertionAdapter<Any> = run {
        val __insertAdapterOfAmountMealFood = EntityInsertAdapters(this, database)
        val __updateAdapterOfAmountMealFood = EntityUpdateAdapters(this, database)
        EntityUpsertionAdapter<Any>(__insertAdapterOfAmountMealFood, __updateAdapterOfAmountMealFood)
    }

    val foodWriter: EntityUpsertionAdapter<Any> = run {
        val __insertAdapterOfFood = EntityInsertAdapter(database, 9)
        val __deleteOrUpdateAdapterOfFood = EntityDeleteOrUpdateAdapter(database, 5)
        EntityUpsertionAdapter<Any>(__insertAdapterOfFood, __deleteOrUpdateAdapterOfFood)
    }

    /**
     * Fills result in place: each key is an idMealFood, and its list receives one
     * TotalAmountMealFood per junction row linking that meal to an AmountMealFood. Example: key 5
     * with junction rows (5, 11) and (5, 12) gives the list for 5 two items, built from amounts 11
     * and 12. A key mapped to null adds nothing, and an empty map returns without a query.
     */
    fun loadAmountMealFoods(result: LongSparseArray<ArrayList<TotalAmountMealFood?>?>) {
        if (result.size() == 0) return
        // More than 999 keys exceed SQLite's default parameter limit, so they are chunked through
        // RelationUtil.
        if (result.size() > 999) {
            recursiveFetchLongSparseArray(
                result,
                true,
            ) { loadAmountMealFoods(it) }
            return
        }
        // Columns are read by position: 0 idAmountMealFood, 1 unitBuy, 2 numberBuy, 3 idFood and 4
        // the junction's idMealFood, which is the grouping key. The INNER JOIN drops junction rows
        // that have no matching AmountMealFood.
        val stringBuilder = StringBuilder(
            "SELECT `AmountMealFood`.`idAmountMealFood` AS `idAmountMealFood`,`AmountMealFood`.`unitBuy` AS `unitBuy`,`AmountMealFood`.`numberBuy` AS `numberBuy`,`AmountMealFood`.`idFood` AS `idFood`,_junction.`idMealFood` FROM `MealFoodAndAmountCrossRef` AS _junction INNER JOIN `AmountMealFood` ON (_junction.`idAmountMealFood` = `AmountMealFood`.`idAmountMealFood`) WHERE _junction.`idMealFood` IN (",
        )
        val _inputSize = result.size()
        // One "?" per key, bound from index 1 in keyAt order by the loop below.
        appendPlaceholders(stringBuilder, _inputSize)
        stringBuilder.append(")")
        val _sql = stringBuilder.toString()
        val _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex = 1
        for (i in 0..<result.size()) {
            val _item: Long = result.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cursor = androidx.room.util.query(database, _stmt, true)
        try {
            // First pass: every distinct idFood becomes a key with a null value; repeated ids
            // collapse to one key, so one Food object is shared by every amount that names it.
            val _map = ArrayMap<String, Food?>(0)
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(3)
                _map.put(_tmpKey, null)
            }
            // Rewind so the second pass reads the same rows again; loadFoods must finish filling
            // the map before that pass.
            _cursor.moveToPosition(-1)
            loadFoods(_map)
            while (_cursor.moveToNext()) {
                // The meal id comes from fixed position 4, the junction column appended last to
                // the SELECT list; no column-presence check is made here.
                val _item_1: ArrayList<TotalAmountMealFood?>? =
                    result.get(_cursor.getLong(4))
                if (_item_1 != null) {
                    val _tmp: AmountMealFood
                    val _tmpIdAmountMealFood: Long
                    _tmpIdAmountMealFood = _cursor.getLong(0)
                    val _tmpUnitBuy: Pair<Float, String>
                    // unitBuy is JSON text decoded by LanmeTixJson, and numberBuy is read as a
                    // float.
                    _tmpUnitBuy = LanmeTixJson.floatStringPairFromJson(_cursor.getString(1))
                    val _tmpNumberBuy: Float
                    _tmpNumberBuy = _cursor.getFloat(2)
                    val _tmpIdFood: String
                    _tmpIdFood = _cursor.getString(3)
                    _tmp =
                        AmountMealFood(
                            idAmountMealFood = _tmpIdAmountMealFood,
                            unitBuy = _tmpUnitBuy,
                            numberBuy = _tmpNumberBuy,
                            idFood = _tmpIdFood,
                        )
                    // The Food is null when no Food row has this idFood; the food is required, so
                    // that fails the read.
                    val _tmpFood: Food? = _map.get(_cursor.getString(3))
                    // checkNotNull throws IllegalStateException, so lists filled before the
                    // failing row stay partly filled while finally still closes the cursor.
                    val _tmpItem: TotalAmountMealFood = TotalAmountMealFood(_tmp, checkNotNull(_tmpFood) { "Relationship item 'food' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'idFood' and entityColumn named 'id'." })
                    _item_1.add(_tmpItem)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Fills _map in place: each key is a Food id, and the Food row with that id replaces its null
     * value. Ids with no row stay null, which the checkNotNull in loadAmountMealFoods turns into
     * an exception. Example: keys "a" and "b" give "... WHERE `id` IN (?,?)"; if only "a" exists,
     * "b" keeps null. An empty map returns without a query.
     */
    fun loadFoods(_map: ArrayMap<String, Food?>) {
        val _items = _map.keys
        if (_items.isEmpty()) return
        // More than 999 ids are chunked through RelationUtil to stay within the parameter
        // limit.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { loadFoods(it) }
            return
        }
        // Each column's position in this SELECT list (0 id through 24 createType) is the index the
        // reads below use.
        val stringBuilder = StringBuilder(
            "SELECT `id`,`idQuery`,`urlImage`,`name`,`idGroup`,`calories`,`fat`,`protein`,`carbohydrate`,`fiber`,`cholesterol`,`calcium`,`ironFe`,`potassiumK`,`vitaminARAE`,`vitaminC`,`vitaminE`,`sodium`,`zincZn`,`units`,`unitRecent`,`isFavourite`,`timeBuyRecent`,`numberBuy`,`createType` FROM `Food` WHERE `id` IN (",
        )
        val _inputSize = _items.size
        appendPlaceholders(stringBuilder, _inputSize)
        stringBuilder.append(")")
        val _sql = stringBuilder.toString()
        val _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex = 1
        // Keys are bound in the map's iteration order; IN ignores order, so only the count must
        // match the placeholders.
        for (_item in _items) {
            _stmt.bindString(_argIndex, _item as String)
            _argIndex++
        }
        val _cursor = androidx.room.util.query(database, _stmt, false)
        try {
            // If the cursor has no id column, the method returns and every value stays null.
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
                    // in Food rather than a number.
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
                    val _tmpUnits: List<Pair<Float, String>>
                    // units and unitRecent are JSON text decoded by LanmeTixJson.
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
                    // reaches loadAmountMealFoods.
                    _map.put(_tmpKey, _tmpItem)
                }
            }
        } finally {
            // Closed on every path, including the early return and any exception while building a
            // Food.
            _cursor.close()
        }
    }
}
