/*
 * Turns six kinds of domain entities into SQLite INSERT statements for Room, using one adapter
 * class whose constructor overload picks the target table. Room's EntityInsertionAdapter compiles
 * the text from createQuery and then calls bind for each entity before running the statement, so
 * both methods branch on the same tableIndex. The constructor stores the DAO in owner, and bind
 * later casts owner and entity back to the types that the index implies; a mismatch throws
 * ClassCastException at bind time. Structured values such as units, meals and allergy lists are
 * turned into text by converter helpers before they are bound.
 */
package app.dao

import allergy.AllergyListConverter
import app.data.food.AmountFoodDao
import app.data.food.AmountFoodDao2
import app.data.food.FoodDao
import app.data.food.MealFoodDao
import app.data.food.RecipeFoodDao
import app.lanmetix.LanmeTixJson
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase_Impl
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountRecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB_Impl
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import com.google.gson.Gson
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Builds and binds the INSERT for one of six entity tables. The constructor fixes tableIndex, so
 * one instance only ever writes one table. Placeholder positions are 1-based and must follow the
 * column order returned by createQuery().
 */
class EntityInsertAdapters : EntityInsertionAdapter<Any> {

    // Selects which entity table this adapter writes to.
    val tableIndex: Int
    /**
     * This holds the DAO passed to the constructor. bind casts it back to the DAO type that matches
     * tableIndex, so the two must stay paired.
     */
    val owner: Any

    /**
     * The UserInfo overload takes UserDB_Impl, and every other overload takes AppDatabase_Impl, so
     * index 0 is the only one that writes to the user database.
     */
    constructor(dao: UserInfoDao, database: UserDB_Impl) : super(database) {
        this.tableIndex = 0
        this.owner = dao
    }

    constructor(dao: AmountFoodDao, database: AppDatabase_Impl) : super(database) {
        this.tableIndex = 1
        this.owner = dao
    }

    /**
     * AmountFoodDao2 is paired with index 2, which writes CaloriesDaily rather than AmountFood.
     */
    constructor(dao: AmountFoodDao2, database: AppDatabase_Impl) : super(database) {
        this.tableIndex = 2
        this.owner = dao
    }

    constructor(dao: FoodDao, database: AppDatabase_Impl) : super(database) {
        this.tableIndex = 3
        this.owner = dao
    }

    constructor(dao: MealFoodDao, database: AppDatabase_Impl) : super(database) {
        this.tableIndex = 4
        this.owner = dao
    }

    constructor(dao: RecipeFoodDao, database: AppDatabase_Impl) : super(database) {
        this.tableIndex = 5
        this.owner = dao
    }

    /**
     * Each column list must line up, position by position, with the bindings in bind. Adding a column
     * means changing the list, the placeholder count and bind together.
     */
    override fun createQuery(): String = when (tableIndex) {
        // Thirteen columns and thirteen placeholders; bind fills positions 1 to 13 in this same
        // order.
        0 -> "INSERT INTO `UserInfo` (`date`,`yearBorn`,`gender`,`tallStart`,`tallCurrent`,`weightStart`,`weightCurrent`,`weightGoal`,`activity`,`belvoTo`,`detailKgPerWeek`,`dietType`,`foodAllergies`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT INTO `AmountFood` (`unitBuy`,`dateBuy`,`lanmeTix`,`idFood`) VALUES (?,?,?,?)"
        2 -> "INSERT INTO `CaloriesDaily` (`date`,`caloriesBudget`,`meals`) VALUES (?,?,?)"
        // Twenty-five columns, matching positions 1 to 25 in bind's Food branch.
        3 -> "INSERT INTO `Food` (`id`,`idQuery`,`urlImage`,`name`,`idGroup`,`calories`,`fat`,`protein`,`carbohydrate`,`fiber`,`cholesterol`,`calcium`,`ironFe`,`potassiumK`,`vitaminARAE`,`vitaminC`,`vitaminE`,`sodium`,`zincZn`,`units`,`unitRecent`,`isFavourite`,`timeBuyRecent`,`numberBuy`,`createType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is still 0 is
        // inserted with a NULL id instead of 0, while any nonzero id is written as given.
        4 -> "INSERT INTO `AmountMealFood` (`idAmountMealFood`,`unitBuy`,`numberBuy`,`idFood`) VALUES (nullif(?, 0),?,?,?)"
        else -> "INSERT INTO `AmountRecipeFood` (`idAmountRecipeFood`,`unitBuy`,`numberBuy`,`idFood`) VALUES (nullif(?, 0),?,?,?)"
    }

    /**
     * Positions are 1-based, and each branch fills every placeholder of the matching createQuery
     * text. The entity is cast with a plain as, so passing the wrong entity class for this
     * tableIndex throws ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) = when (tableIndex) {
        0 -> {
            val e = entity as UserInfo
            // date and yearBorn are bound as integers, and gender, activity, belvoTo and dietType
            // are stored by their id.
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
            // The whole allergy list becomes one text value, so reading it back needs the matching
            // conversion from AllergyListConverter.
            statement.bindString(13, AllergyListConverter.allergiesToString(e.foodAllergies))
        }
        1 -> {
            val e = entity as AmountFood
            val converters = (owner as AmountFoodDao).converters
            // unitBuy and lanmeTix are stored as JSON text made by LanmeTixJson, so reads must
            // decode them with the same helper.
            statement.bindString(1, LanmeTixJson.pairToJson(e.unitBuy))
            statement.bindLong(2, e.dateBuy.toLong())
            statement.bindString(3, LanmeTixJson.lanmeTixToJson(e.lanmeTix))
            statement.bindString(4, e.idFood)
        }
        2 -> {
            val e = entity as CaloriesDaily
            statement.bindLong(1, e.date.toLong())
            statement.bindLong(2, e.caloriesBudget.toLong())
            val converters = (owner as AmountFoodDao2).converters
            // All meals for the day go into one text column as JSON.
            statement.bindString(3, LanmeTixJson.mealModesToJson(e.meals))
        }
        3 -> {
            val e = entity as Food
            statement.bindString(1, e.id)
            statement.bindLong(2, e.idQuery.toLong())
            // urlImage may be absent, and then position 3 gets SQL NULL instead of a string.
            if (e.urlImage == null) statement.bindNull(3) else statement.bindString(3, e.urlImage)
            statement.bindString(4, e.name)
            statement.bindLong(5, e.idGroup.toLong())
            // Each nullable nutrient binds NULL when absent and its value otherwise; for example,
            // a Food with calories 52 and fat null binds 52.0 at position 6 and NULL at position
            // 7.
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
            // units is written as Gson JSON text, while unitRecent goes through LanmeTixJson.
            statement.bindString(20, Gson().toJson(e.units))
            statement.bindString(21, LanmeTixJson.pairToJson(e.unitRecent))
            // isFavourite is stored as 1 for true and 0 for false.
            statement.bindLong(22, (if (e.isFavourite) 1 else 0).toLong())
            // timeBuyRecent is optional and binds NULL at position 23 when it is missing.
            if (e.timeBuyRecent == null) statement.bindNull(23) else statement.bindLong(23, e.timeBuyRecent.toLong())
            statement.bindLong(24, e.numberBuy.toLong())
            statement.bindLong(25, e.createType.id.toLong())
        }
        4 -> {
            val e = entity as AmountMealFood
            // An id of 0 here becomes NULL through the nullif in createQuery.
            statement.bindLong(1, e.idAmountMealFood.toLong())
            val converters = (owner as MealFoodDao).converters
            statement.bindString(2, LanmeTixJson.pairToJson(e.unitBuy))
            statement.bindDouble(3, e.numberBuy.toDouble())
            statement.bindString(4, e.idFood)
        }
        else -> {
            // Reached for tableIndex 5, the only other value the constructors set; the layout is
            // the same as the AmountMealFood branch, but with its own id field.
            val e = entity as AmountRecipeFood
            statement.bindLong(1, e.idAmountRecipeFood.toLong())
            val converters = (owner as RecipeFoodDao).converters
            statement.bindString(2, LanmeTixJson.pairToJson(e.unitBuy))
            statement.bindDouble(3, e.numberBuy.toDouble())
            statement.bindString(4, e.idFood)
        }
    }
}
