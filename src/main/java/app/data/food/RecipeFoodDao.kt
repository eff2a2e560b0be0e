/*
 * Fills Room relation maps for recipe foods. loadAmountRecipeFoods takes a map from recipe-food id
 * to a list to fill and reads the AmountRecipeFood rows linked through
 * RecipeFoodAndAmountCrossRef. It collects the distinct idFood values into an ArrayMap with null
 * values and hands that map to loadFoods, which replaces each null with the Food read from the
 * Food table. It then walks the rows a second time to append each AmountRecipeFood paired with its
 * Food. Both methods stop on empty input and split more than 999 keys into smaller batches,
 * calling themselves per batch, to stay within SQLite's bind-parameter limit.
 */
package app.data.food

import app.dao.EntityInsertAdapters
import app.dao.EntityUpdateAdapters
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import app.lanmetix.LanmeTixJson
import androidx.room.EntityUpsertionAdapter
import app.util.EntityDeleteOrUpdateAdapter
import app.util.EntityInsertAdapter
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase_Impl
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountRecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountRecipeFood
import androidx.room.RoomSQLiteQuery

class RecipeFoodDao(val database: AppDatabase_Impl) {
    val converters = LanmeTixJson
    val foodUpsertAdapter = EntityUpsertionAdapter<Any>(EntityInsertAdapter(database, 11), EntityDeleteOrUpdateAdapter(database, 8))
    val amountRecipeFoodUpsertAdapter = EntityUpsertionAdapter<Any>(EntityInsertAdapters(this, database), EntityUpdateAdapters(this, database))
    val recipeFoodUpsertAdapter = EntityUpsertionAdapter<Any>(EntityInsertAdapter(database, 10), EntityDeleteOrUpdateAdapter(database, 7))
    val foodInsertAdapter = EntityDeleteOrUpdateAdapter(database, 6)

    /**
     * Nothing is returned: results are appended to the lists already stored as values, and entries
     * already in those lists are kept.
     */
    fun loadAmountRecipeFoods(recipeFoodToAmount: LongSparseArray<ArrayList<TotalAmountRecipeFood>>) {
        if (recipeFoodToAmount.size() == 0) {
            return
        }
        if (recipeFoodToAmount.size() > 999) {
            // Splits the keys into batches small enough for one IN list and calls this method on
            // each, so a map of 2,500 keys never reaches the SQL below as a single statement.
            recursiveFetchLongSparseArray(
                recipeFoodToAmount,
                true
            ) { loadAmountRecipeFoods(it) }
            return
        }
        val builder = StringBuilder(
            "SELECT `AmountRecipeFood`.`idAmountRecipeFood` AS `idAmountRecipeFood`,`AmountRecipeFood`.`unitBuy` AS `unitBuy`,`AmountRecipeFood`.`numberBuy` AS `numberBuy`,`AmountRecipeFood`.`idFood` AS `idFood`,_junction.`idRecipeFood` FROM `RecipeFoodAndAmountCrossRef` AS _junction INNER JOIN `AmountRecipeFood` ON (_junction.`idAmountRecipeFood` = `AmountRecipeFood`.`idAmountRecipeFood`) WHERE _junction.`idRecipeFood` IN ("
        )
        // One placeholder per key. For keys 5 and 9 the clause ends with IN (?,?), binding 5 at
        // index 1 and 9 at index 2 in keyAt order.
        val count = recipeFoodToAmount.size()
        appendPlaceholders(builder, count)
        builder.append(")")
        val statement = RoomSQLiteQuery.acquire(builder.toString(), count
        )
        // Bind parameters are 1-based
        var index = 1
        for (i in 0 until recipeFoodToAmount.size()) {
            statement.bindLong(
                index,
                recipeFoodToAmount.keyAt(i)
            )
            index++
        }
        val query = androidx.room.util.query(
            database,
            statement,
            true
        )
        try {
            val foods = ArrayMap<String?, Food?>(0)
            while (query.moveToNext()) {
                // Reads by position follow the SELECT list: 0 idAmountRecipeFood, 1 unitBuy, 2
                // numberBuy, 3 idFood, 4 the junction's idRecipeFood. The ArrayMap keeps one entry
                // per distinct idFood, so a food shared by many amounts is fetched once.
                val idFood = query.getString(3)
                foods.put(idFood, null as Food?)
            }
            // Rewinds to before the first row so that the second loop starts again from row one.
            query.moveToPosition(-1)
            // Must run between the two passes, because it replaces the null values with the Food
            // objects that the second pass looks up.
            loadFoods(foods as ArrayMap<String?, Food?>)
            while (query.moveToNext()) {
                // get returns null for a key that is not in the map, and such a row is skipped.
                val list = recipeFoodToAmount.get(query.getLong(4))
                if (list != null) {
                    val amountRecipeFood = AmountRecipeFood(
                        query.getLong(0),
                        LanmeTixJson.floatStringPairFromJson(query.getString(1)),
                        query.getFloat(2),
                        query.getString(3)
                    )
                    // The Food is null when no Food row matched idFood; the food is required, so that
                    // fails the read.
                    list.add(
                        TotalAmountRecipeFood(
                            amountRecipeFood,
                            checkNotNull(foods.get(query.getString(3)) as Food?) { "Relationship item 'food' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'idFood' and entityColumn named 'id'." }
                        )
                    )
                }
            }
        } finally {
            query.close()
        }
    }

    /**
     * The keys are Food ids, and each value is filled in place; a key with no matching Food row
     * keeps its null value.
     */
    fun loadFoods(foodMap: ArrayMap<String?, Food?>) {
        val keySet = foodMap.keys
        if (keySet.isEmpty()) {
            return
        }
        if (foodMap.size > 999) {
            recursiveFetchArrayMap(
                foodMap as ArrayMap<String, Food?>,
                false
            ) { loadFoods(it as ArrayMap<String?, Food?>) }
            return
        }
        val builder =
            StringBuilder("SELECT `id`,`idQuery`,`urlImage`,`name`,`idGroup`,`calories`,`fat`,`protein`,`carbohydrate`,`fiber`,`cholesterol`,`calcium`,`ironFe`,`potassiumK`,`vitaminARAE`,`vitaminC`,`vitaminE`,`sodium`,`zincZn`,`units`,`unitRecent`,`isFavourite`,`timeBuyRecent`,`numberBuy`,`createType` FROM `Food` WHERE `id` IN (")
        val size = keySet.size
        appendPlaceholders(builder, size)
        builder.append(")")
        val statement = RoomSQLiteQuery.acquire(builder.toString(), size)
        val iterator = keySet.iterator()
        var i = 1
        while (iterator.hasNext()) {
            // Keys are bound in the key set's iteration order, starting at index 1; the cast
            // requires every key to be non-null.
            statement.bindString(
                i,
                iterator.next() as String
            )
            i++
        }
        val query = androidx.room.util.query(database, statement, false)
        try {
            // If the id column cannot be found, the method returns with every value still null,
            // which then makes the caller's checkNotNull fail.
            val columnIndex = getColumnIndex(query, "id")
            if (columnIndex == -1) {
                return
            }
            while (query.moveToNext()) {
                val key = query.getString(columnIndex)
                // Rows whose id is not a key are skipped; a key matched by a row gets that row's
                // Food in place of its null.
                if (foodMap.containsKey(key)) {
                    // The reads below go by position in the SELECT list, from 0 id to 24
                    // createType, so adding or reordering a column there means shifting these
                    // indices.
                    val id = query.getString(0)
                    val idQuery = query.getInt(1)
                    var urlImage: String? = null
                    if (!query.isNull(2)) {
                        urlImage = query.getString(2)
                    }
                    val name = query.getString(3)
                    val idGroup = query.getInt(4)
                    // A SQL NULL in a nutrient column becomes a null Float rather than 0f.
                    val calories: Float? = if (query.isNull(5)) null else query.getFloat(5)
                    val fat: Float? = if (query.isNull(6)) null else query.getFloat(6)
                    val protein: Float? = if (query.isNull(7)) null else query.getFloat(7)
                    val carbohydrate: Float? = if (query.isNull(8)) null else query.getFloat(8)
                    val fiber: Float? = if (query.isNull(9)) null else query.getFloat(9)
                    val cholesterol: Float? = if (query.isNull(10)) null else query.getFloat(10)
                    val calcium: Float? = if (query.isNull(11)) null else query.getFloat(11)
                    val ironFe: Float? = if (query.isNull(12)) null else query.getFloat(12)
                    val potassiumK: Float? = if (query.isNull(13)) null else query.getFloat(13)
                    val vitaminARAE: Float? = if (query.isNull(14)) null else query.getFloat(14)
                    val vitaminC: Float? = if (query.isNull(15)) null else query.getFloat(15)
                    val vitaminE: Float? = if (query.isNull(16)) null else query.getFloat(16)
                    val sodium: Float? = if (query.isNull(17)) null else query.getFloat(17)
                    val zincZn: Float? = if (query.isNull(18)) null else query.getFloat(18)
                    // units and unitRecent are stored as strings and parsed back by LanmeTixJson.
                    // isFavourite is stored as an integer, and any non-zero value reads as true.
                    val units = LanmeTixJson.floatStringPairListFromJson(query.getString(19))
                    val unitRecent = LanmeTixJson.floatStringPairFromJson(query.getString(20))
                    val isFavourite = query.getInt(21) != 0
                    var timeBuyRecent: Long? =
                        if (query.isNull(22)) null else query.getLong(22)
                    // createType is stored as an int and mapped through
                    // CreateFoodType.Companion.get; numberBuy, at position 23, is read inline in
                    // the constructor call.
                    val createTypeValue = query.getInt(24)
                    val food = Food(
                        id, idQuery, urlImage, name, idGroup, calories, fat, protein, carbohydrate,
                        fiber, cholesterol, calcium, ironFe, potassiumK, vitaminARAE, vitaminC, vitaminE, sodium, zincZn,
                        units, unitRecent, isFavourite, timeBuyRecent, query.getInt(23), CreateFoodType.Companion.get(createTypeValue)
                    )
                    foodMap.put(key, food)
                }
            }
        } finally {
            query.close()
        }
    }


}
