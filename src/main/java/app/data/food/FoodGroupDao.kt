/*
 * Loads foods grouped by their idGroup and exposes the groups with their foods as a flow over a
 * Room database. loadFoodsByGroup takes a LongSparseArray keyed by group id and appends every Food
 * row of those groups to the matching list, reading columns by fixed position. flowGroupsWithFood
 * reruns its read whenever Food or GroupFood changes. writer pairs an insert adapter and a
 * delete-or-update adapter for upserts.
 */
package app.data.food

import android.database.Cursor
import androidx.collection.LongSparseArray
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase_Impl
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import app.lanmetix.LanmeTixJson
import androidx.room.EntityUpsertionAdapter
import app.util.EntityDeleteOrUpdateAdapter
import app.util.EntityInsertAdapter
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.RoomSQLiteQuery

class FoodGroupDao(
    val database: AppDatabase_Impl,
) {

    /**
     * Room's EntityUpsertionAdapter tries the insert adapter first and falls back to the other
     * adapter's update when the insert hits a unique-constraint conflict; it is built once per
     * DAO.
     */
    val writer: EntityUpsertionAdapter<Any> = run {
        val __insertAdapterOfFoodGroup = EntityInsertAdapter(database, 7)
        val __deleteOrUpdateAdapterOfFoodGroup = EntityDeleteOrUpdateAdapter(database, 2)
        EntityUpsertionAdapter<Any>(__insertAdapterOfFoodGroup, __deleteOrUpdateAdapterOfFoodGroup)
    }

    /**
     * Fills result in place: each key is a group id, and every Food whose idGroup equals it is
     * appended to that key's list, so a group without foods keeps its list unchanged. Example:
     * keys 1 and 3 give "... WHERE `idGroup` IN (?,?)" bound to 1 and 3, and two foods with
     * idGroup 3 both land in the list for 3. An empty map returns without a query.
     */
    fun loadFoodsByGroup(result: LongSparseArray<ArrayList<Food>>) {
        if (result.size() == 0) return
        // More than 999 keys exceed SQLite's default parameter limit, so they are chunked through
        // RelationUtil.
        if (result.size() > 999) {
            recursiveFetchLongSparseArray(
                result,
                true,
            ) { loadFoodsByGroup(it) }
            return
        }
        // Each column's position in this SELECT list (0 id through 24 createType) is the index
        // read below, so changing the list means changing every getX index.
        val stringBuilder = StringBuilder(
            "SELECT `id`,`idQuery`,`urlImage`,`name`,`idGroup`,`calories`,`fat`,`protein`,`carbohydrate`,`fiber`,`cholesterol`,`calcium`,`ironFe`,`potassiumK`,`vitaminARAE`,`vitaminC`,`vitaminE`,`sodium`,`zincZn`,`units`,`unitRecent`,`isFavourite`,`timeBuyRecent`,`numberBuy`,`createType` FROM `Food` WHERE `idGroup` IN (",
        )
        val _inputSize = result.size()
        // One "?" per key, filled by the loop below from index 1 in keyAt order, so the bound
        // count always equals the placeholder count.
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
        val _cursor = androidx.room.util.query(database, _stmt, false)
        try {
            // idGroup is located by name because it routes each row; if the cursor lacks it, the
            // method returns and leaves every list as it was.
            val _columnIndexOfIdGroup: Int = getColumnIndex(_cursor, "idGroup")
            if (_columnIndexOfIdGroup == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                // idGroup is read as Long to match the LongSparseArray key; a group absent from
                // the map, or mapped to null, skips the row.
                val _item_1: ArrayList<Food>? =
                    result.get(_cursor.getLong(_columnIndexOfIdGroup))
                if (_item_1 != null) {
                    val _tmpId: String
                    _tmpId = _cursor.getString(0)
                    val _tmpIdQuery: Int
                    _tmpIdQuery = _cursor.getInt(1)
                    // Each nullable column is tested with isNull first, so a SQL NULL becomes null
                    // in Food rather than a number; non-null columns such as name are read
                    // directly.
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
                    // Rows are appended to whatever each list already holds; nothing is cleared
                    // first.
                    _item_1.add(_tmpItem)
                }
            }
        } finally {
            // Closed on every path, including the early return and any exception while building a
            // Food.
            _cursor.close()
        }
    }

    /**
     * Every GroupFood with its foods, read again whenever Food or GroupFood changes.
     */
    fun flowGroupsWithFood(): kotlinx.coroutines.flow.Flow<List<com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood>> {
        // Acquired once and reused by every rerun. The table names list which changes rerun the
        // read, and true makes each read run in a transaction.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM GroupFood", 0)
        // The cast checks only that the result is a List; element types go unchecked, so a wrong
        // element type would surface later, where an element is used as a GroupWithFood.
        @Suppress("UNCHECKED_CAST")
        return androidx.room.CoroutinesRoom.createFlow(
            database, true, arrayOf("Food", "GroupFood"),
            java.util.concurrent.Callable { app.callables.CaloriesDailyUpdateBlock(8, this, statement).call() as List<com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.GroupWithFood> }
        )
    }
}
