package app.data.food

import androidx.datastore.preferences.protobuf.h0_2
import app.dao.EntityInsertAdapters
import app.dao.EntityUpdateAdapters
import app.data.structure.FoodMap
import app.data.structure.KeySetView
import app.data.structure.KeyedList
import app.data.structure.KeysItr
import app.db.CrashLogger
import app.dispatch.ChunkedQueryUtil
import app.lanmetix.LanmeTixJson
import app.util.CompositeAdapter
import app.util.EntityDeleteOrUpdateAdapter
import app.util.EntityInsertAdapter
import app.util.compat.CompatUtils
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase_Impl
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountRecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountRecipeFood
import com.mbridge.msdk.activity.a_2
import room.coroutines.RoomSqlQuery

class RecipeFoodDao(val database: AppDatabase_Impl) {
    val converters = LanmeTixJson()
    /**
     * Each upsert adapter pairs an insert adapter with an update adapter over the same database.
     */
    val foodUpsertAdapter = CompositeAdapter(EntityInsertAdapter(database, 11), EntityDeleteOrUpdateAdapter(database, 8))
    val amountRecipeFoodUpsertAdapter = CompositeAdapter(EntityInsertAdapters(this, database), EntityUpdateAdapters(this, database))
    val recipeFoodUpsertAdapter = CompositeAdapter(EntityInsertAdapter(database, 10), EntityDeleteOrUpdateAdapter(database, 7))
    val foodInsertAdapter = EntityDeleteOrUpdateAdapter(database, 6)

    /**
     * Fills each list in the map, keyed by recipe-food id, with its amount rows and their Food.
     * Lists for ids with no rows stay untouched, and an empty map returns without querying.
     */
    fun loadAmountRecipeFoods(recipeFoodToAmount: KeyedList<Long, ArrayList<TotalAmountRecipeFood>>) {
        if (recipeFoodToAmount.size() == 0) {
            return
        }
        // More than 999 keys go to chunked loading, so one statement never binds more than 999
        // parameters.
        if (recipeFoodToAmount.size() > 999) {
            ChunkedQueryUtil.fetchKeyedListInChunks(
                recipeFoodToAmount,
                ChunkLoaderCallback(this, 0)
            )
            return
        }
        val builder = a_2.m(
            "SELECT `AmountRecipeFood`.`idAmountRecipeFood` AS `idAmountRecipeFood`,`AmountRecipeFood`.`unitBuy` AS `unitBuy`,`AmountRecipeFood`.`numberBuy` AS `numberBuy`,`AmountRecipeFood`.`idFood` AS `idFood`,_junction.`idRecipeFood` FROM `RecipeFoodAndAmountCrossRef` AS _junction INNER JOIN `AmountRecipeFood` ON (_junction.`idAmountRecipeFood` = `AmountRecipeFood`.`idAmountRecipeFood`) WHERE _junction.`idRecipeFood` IN ("
        )
        val count = recipeFoodToAmount.size()
        h0_2.a(count, builder)
        builder.append(")")
        val statement = RoomSqlQuery.acquire(
            count,
            builder.toString()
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
        val query = CrashLogger.query(
            database,
            statement,
            true
        )
        try {
            // First pass collects the food ids with null values. Duplicate ids collapse into one
            // key, so each Food is fetched once.
            val foods = FoodMap<String?, Food?>(0)
            while (query.moveToNext()) {
                val idFood = query.getString(3)
                foods.put(idFood, null as Food?)
            }
            // Rewinds before the second pass. Position -1 makes the next moveToNext land on the
            // first row.
            query.moveToPosition(-1)
            loadFoods(foods as FoodMap<String?, Food?>)
            while (query.moveToNext()) {
                // Column 4 is the junction's idRecipeFood. Rows whose key is not in the map are
                // skipped.
                val list = recipeFoodToAmount.get(query.getLong(4))
                if (list != null) {
                    // Columns follow the SELECT order: 0 idAmountRecipeFood, 1 unitBuy, 2
                    // numberBuy, 3 idFood.
                    val amountRecipeFood = AmountRecipeFood(
                        query.getLong(0),
                        LanmeTixJson.stringToPair(query.getString(1)),
                        query.getFloat(2),
                        query.getString(3)
                    )
                    // The Food is null when no Food row matched idFood.
                    list.add(
                        TotalAmountRecipeFood(
                            amountRecipeFood,
                            foods.get(query.getString(3)) as Food?
                        )
                    )
                }
            }
        } finally {
            query.close()
        }
    }

    /**
     * Replaces each key's value in place with the Food whose id matches. Keys without a matching
     * row keep their current value. An empty map returns early.
     */
    fun loadFoods(foodMap: FoodMap<String?, Food?>) {
        val keySet = foodMap.keys as KeySetView<*>
        val backingMap = keySet.backingMap
        if (backingMap.isEmpty()) {
            return
        }
        // Same 999-parameter cap as the amount query. Larger maps load in chunks.
        if (foodMap.entryCount > 999) {
            ChunkedQueryUtil.fetchMapInChunks(
                foodMap,
                ChunkLoaderCallback(this, 1)
            )
            return
        }
        val builder =
            a_2.m("SELECT `id`,`idQuery`,`urlImage`,`name`,`idGroup`,`calories`,`fat`,`protein`,`carbohydrate`,`fiber`,`cholesterol`,`calcium`,`ironFe`,`potassiumK`,`vitaminARAE`,`vitaminC`,`vitaminE`,`sodium`,`zincZn`,`units`,`unitRecent`,`isFavourite`,`timeBuyRecent`,`numberBuy`,`createType` FROM `Food` WHERE `id` IN (")
        val size = backingMap.entryCount
        h0_2.a(size, builder)
        builder.append(")")
        val statement = RoomSqlQuery.acquire(size, builder.toString())
        val iterator = keySet.iterator() as KeysItr<*>
        // Parameters bind in the key set's iteration order, starting at 1.
        var i = 1
        while (iterator.hasNext()) {
            statement.bindString(
                i,
                iterator.next() as String
            )
            i++
        }
        val query = CrashLogger.query(database, statement, false)
        try {
            val columnIndex = CompatUtils.getColumnIndex(query, "id")
            // Returning here still closes the cursor through finally and leaves the map unchanged.
            if (columnIndex == -1) {
                return
            }
            while (query.moveToNext()) {
                val key = query.getString(columnIndex)
                if (foodMap.containsKey(key)) {
                    // Positional reads match the SELECT list, so numberBuy is column 23 and
                    // createType is column 24.
                    val id = query.getString(0)
                    val idQuery = query.getInt(1)
                    var urlImage: String? = null
                    if (!query.isNull(2)) {
                        urlImage = query.getString(2)
                    }
                    val name = query.getString(3)
                    val idGroup = query.getInt(4)
                    // A NULL nutrient stays null rather than becoming 0.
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
                    val units = LanmeTixJson.stringToList(query.getString(19))
                    val unitRecent = LanmeTixJson.stringToPair(query.getString(20))
                    // Stored as an integer, and any non-zero value reads as true.
                    val isFavourite = query.getInt(21) != 0
                    var timeBuyRecent: Long? =
                        if (query.isNull(22)) null else query.getLong(22)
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
