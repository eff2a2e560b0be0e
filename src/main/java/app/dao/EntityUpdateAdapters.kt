/*
 * Builds the UPDATE statements Room runs for five entity tables. It keeps the tableIndex-and-owner
 * pairing of the insert adapters but uses its own numbering. createQuery returns a SET list over
 * every column followed by a WHERE on the row's key. bind writes the column values in order and
 * then writes the key once more as the last placeholder. Room's EntityDeletionOrUpdateAdapter
 * binds one entity at a time, runs the statement and reports how many rows changed. Index numbers
 * differ from the insert class: CaloriesDaily is 1 here but 2 there.
 */
package app.dao

import allergy.AllergyListConverter
import app.data.food.AmountFoodDao2
import app.data.food.FoodDao
import app.data.food.MealFoodDao
import app.data.food.RecipeFoodDao
import app.lanmetix.LanmeTixJson
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase_Impl
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountRecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB_Impl
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import com.google.gson.Gson
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * One instance only ever updates the table its constructor chose, and bind relies on tableIndex
 * and owner having been set together by the same constructor.
 */
class EntityUpdateAdapters : EntityDeletionOrUpdateAdapter<Any> {

    // Selects which entity table this adapter updates.
    val tableIndex: Int
    /**
     * Holds the DAO from the constructor; bind casts it to the DAO type that matches tableIndex.
     */
    val owner: Any

    constructor(dao: UserInfoDao, database: UserDB_Impl) : super(database) {
        this.tableIndex = 0
        this.owner = dao
    }

    /**
     * Index 1 here is CaloriesDaily, while the insert adapter uses 1 for AmountFood, so the two
     * numberings cannot be swapped between classes.
     */
    constructor(dao: AmountFoodDao2, database: AppDatabase_Impl) : super(database) {
        this.tableIndex = 1
        this.owner = dao
    }

    constructor(dao: FoodDao, database: AppDatabase_Impl) : super(database) {
        this.tableIndex = 2
        this.owner = dao
    }

    constructor(dao: MealFoodDao, database: AppDatabase_Impl) : super(database) {
        this.tableIndex = 3
        this.owner = dao
    }

    constructor(dao: RecipeFoodDao, database: AppDatabase_Impl) : super(database) {
        this.tableIndex = 4
        this.owner = dao
    }

    override fun createQuery(): String = when (tableIndex) {
        // The key column appears both in SET and in WHERE, and the WHERE placeholder is always the
        // last one, for example 14 for UserInfo and 26 for Food.
        0 -> "UPDATE `UserInfo` SET `date` = ?,`yearBorn` = ?,`gender` = ?,`tallStart` = ?,`tallCurrent` = ?,`weightStart` = ?,`weightCurrent` = ?,`weightGoal` = ?,`activity` = ?,`belvoTo` = ?,`detailKgPerWeek` = ?,`dietType` = ?,`foodAllergies` = ? WHERE `date` = ?"
        1 -> "UPDATE `CaloriesDaily` SET `date` = ?,`caloriesBudget` = ?,`meals` = ? WHERE `date` = ?"
        2 -> "UPDATE `Food` SET `id` = ?,`idQuery` = ?,`urlImage` = ?,`name` = ?,`idGroup` = ?,`calories` = ?,`fat` = ?,`protein` = ?,`carbohydrate` = ?,`fiber` = ?,`cholesterol` = ?,`calcium` = ?,`ironFe` = ?,`potassiumK` = ?,`vitaminARAE` = ?,`vitaminC` = ?,`vitaminE` = ?,`sodium` = ?,`zincZn` = ?,`units` = ?,`unitRecent` = ?,`isFavourite` = ?,`timeBuyRecent` = ?,`numberBuy` = ?,`createType` = ? WHERE `id` = ?"
        3 -> "UPDATE `AmountMealFood` SET `idAmountMealFood` = ?,`unitBuy` = ?,`numberBuy` = ?,`idFood` = ? WHERE `idAmountMealFood` = ?"
        else -> "UPDATE `AmountRecipeFood` SET `idAmountRecipeFood` = ?,`unitBuy` = ?,`numberBuy` = ?,`idFood` = ? WHERE `idAmountRecipeFood` = ?"
    }

    /**
     * Each branch binds the new column values first and then repeats the key in the final
     * position. The same entity value fills both places, so the WHERE matches only the row whose
     * key already equals the entity's key. This update therefore cannot move a row to a new key,
     * and if no row has that key, nothing changes.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) = when (tableIndex) {
        0 -> {
            val e = entity as UserInfo
            statement.bindLong(1, e.date.toLong())
            statement.bindLong(2, e.yearBorn.toLong())
            val converters = (owner as UserInfoDao).converters
            statement.bindLong(3, e.gender.id.toLong())
            statement.bindDouble(4, e.tallStart.toDouble())
            statement.bindDouble(5, e.tallCurrent.toDouble())
            statement.bindDouble(6, e.weightStart.toDouble())
            statement.bindDouble(7, e.weightCurrent.toDouble())
            statement.bindDouble(8, e.weightGoal.toDouble())
            statement.bindLong(9, e.activity.id.toLong())
            statement.bindLong(10, e.belvoTo.id.toLong())
            statement.bindDouble(11, e.detailKgPerWeek.toDouble())
            statement.bindLong(12, e.dietType.id.toLong())
            statement.bindString(13, AllergyListConverter.allergiesToString(e.foodAllergies))
            // Position 14 is the WHERE date; for example, a UserInfo with date 5 updates only the
            // stored row whose date is 5.
            statement.bindLong(14, e.date.toLong())
        }
        1 -> {
            val e = entity as CaloriesDaily
            statement.bindLong(1, e.date.toLong())
            statement.bindLong(2, e.caloriesBudget.toLong())
            val converters = (owner as AmountFoodDao2).converters
            // meals are rewritten as one JSON text, which replaces the whole stored list for that
            // date.
            statement.bindString(3, LanmeTixJson.mealModesToJson(e.meals))
            statement.bindLong(4, e.date.toLong())
        }
        2 -> {
            val e = entity as Food
            statement.bindString(1, e.id)
            statement.bindLong(2, e.idQuery.toLong())
            // A missing urlImage binds NULL, so an update can clear a stored image URL.
            if (e.urlImage == null) statement.bindNull(3) else statement.bindString(3, e.urlImage)
            statement.bindString(4, e.name)
            statement.bindLong(5, e.idGroup.toLong())
            if (e.calories == null) statement.bindNull(6) else statement.bindDouble(6, e.calories.toDouble())
            if (e.fat == null) statement.bindNull(7) else statement.bindDouble(7, e.fat.toDouble())
            if (e.protein == null) statement.bindNull(8) else statement.bindDouble(8, e.protein.toDouble())
            if (e.carbohydrate == null) statement.bindNull(9) else statement.bindDouble(9, e.carbohydrate.toDouble())
            if (e.fiber == null) statement.bindNull(10) else statement.bindDouble(10, e.fiber.toDouble())
            if (e.cholesterol == null) statement.bindNull(11) else statement.bindDouble(11, e.cholesterol.toDouble())
            if (e.calcium == null) statement.bindNull(12) else statement.bindDouble(12, e.calcium.toDouble())
            if (e.ironFe == null) statement.bindNull(13) else statement.bindDouble(13, e.ironFe.toDouble())
            if (e.potassiumK == null) statement.bindNull(14) else statement.bindDouble(14, e.potassiumK.toDouble())
            if (e.vitaminARAE == null) statement.bindNull(15) else statement.bindDouble(15, e.vitaminARAE.toDouble())
            if (e.vitaminC == null) statement.bindNull(16) else statement.bindDouble(16, e.vitaminC.toDouble())
            if (e.vitaminE == null) statement.bindNull(17) else statement.bindDouble(17, e.vitaminE.toDouble())
            if (e.sodium == null) statement.bindNull(18) else statement.bindDouble(18, e.sodium.toDouble())
            if (e.zincZn == null) statement.bindNull(19) else statement.bindDouble(19, e.zincZn.toDouble())
            val converters = (owner as FoodDao).converters
            // units goes through Gson while unitRecent uses LanmeTixJson, the same as in the
            // insert adapter, so stored text reads back the same way either way.
            statement.bindString(20, Gson().toJson(e.units))
            statement.bindString(21, LanmeTixJson.pairToJson(e.unitRecent))
            statement.bindLong(22, (if (e.isFavourite) 1 else 0).toLong())
            if (e.timeBuyRecent == null) statement.bindNull(23) else statement.bindLong(23, e.timeBuyRecent.toLong())
            statement.bindLong(24, e.numberBuy.toLong())
            statement.bindLong(25, e.createType.id.toLong())
            // Position 26 is the WHERE id, bound from the same id as position 1.
            statement.bindString(26, e.id)
        }
        3 -> {
            val e = entity as AmountMealFood
            statement.bindLong(1, e.idAmountMealFood.toLong())
            val converters = (owner as MealFoodDao).converters
            statement.bindString(2, LanmeTixJson.pairToJson(e.unitBuy))
            statement.bindDouble(3, e.numberBuy.toDouble())
            statement.bindString(4, e.idFood)
            // Position 5 is the WHERE key. There is no nullif here, so an id of 0 matches only a
            // row whose key is literally 0.
            statement.bindLong(5, e.idAmountMealFood.toLong())
        }
        else -> {
            // Reached for tableIndex 4, which only the RecipeFoodDao constructor sets.
            val e = entity as AmountRecipeFood
            statement.bindLong(1, e.idAmountRecipeFood.toLong())
            val converters = (owner as RecipeFoodDao).converters
            statement.bindString(2, LanmeTixJson.pairToJson(e.unitBuy))
            statement.bindDouble(3, e.numberBuy.toDouble())
            statement.bindString(4, e.idFood)
            statement.bindLong(5, e.idAmountRecipeFood.toLong())
        }
    }
}
