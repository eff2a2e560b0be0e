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
import room.coroutines.j_2
import v1.k

/**
 * Builds and binds the INSERT for one of six entity tables. The constructor fixes tableIndex, so
 * one instance only ever writes one table. Placeholder positions are 1-based and must follow the
 * column order returned by c().
 */
class EntityInsertAdapters : j_2 {

    // Selects which entity table this adapter writes to.
    val tableIndex: Int
    /**
     * This holds the DAO passed to the constructor. f casts it back to the DAO type that matches
     * tableIndex, so the two must stay paired.
     */
    val owner: Any

    constructor(dao: UserInfoDao, database: UserDB_Impl) : super(database) {
        this.tableIndex = 0
        this.owner = dao
    }

    constructor(dao: AmountFoodDao, database: AppDatabase_Impl) : super(database) {
        this.tableIndex = 1
        this.owner = dao
    }

    /**
     * Although this constructor takes AmountFoodDao2, index 2 inserts into CaloriesDaily.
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
     * Each column list must line up, position by position, with the bindings in f. Adding a column
     * means changing the list, the placeholder count and f together.
     */
    override fun c(): String = when (tableIndex) {
        0 -> "INSERT INTO `UserInfo` (`date`,`yearBorn`,`gender`,`tallStart`,`tallCurrent`,`weightStart`,`weightCurrent`,`weightGoal`,`activity`,`belvoTo`,`detailKgPerWeek`,`dietType`,`foodAllergies`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT INTO `AmountFood` (`unitBuy`,`dateBuy`,`lanmeTix`,`idFood`) VALUES (?,?,?,?)"
        2 -> "INSERT INTO `CaloriesDaily` (`date`,`caloriesBudget`,`meals`) VALUES (?,?,?)"
        3 -> "INSERT INTO `Food` (`id`,`idQuery`,`urlImage`,`name`,`idGroup`,`calories`,`fat`,`protein`,`carbohydrate`,`fiber`,`cholesterol`,`calcium`,`ironFe`,`potassiumK`,`vitaminARAE`,`vitaminC`,`vitaminE`,`sodium`,`zincZn`,`units`,`unitRecent`,`isFavourite`,`timeBuyRecent`,`numberBuy`,`createType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // nullif turns a bound 0 into NULL, so an entity whose id is 0 is inserted without an
        // explicit key value. Example: idAmountMealFood 0 binds NULL, while 7 binds 7.
        4 -> "INSERT INTO `AmountMealFood` (`idAmountMealFood`,`unitBuy`,`numberBuy`,`idFood`) VALUES (nullif(?, 0),?,?,?)"
        else -> "INSERT INTO `AmountRecipeFood` (`idAmountRecipeFood`,`unitBuy`,`numberBuy`,`idFood`) VALUES (nullif(?, 0),?,?,?)"
    }

    /**
     * entity must be the type that matches tableIndex. Any other type fails the cast with
     * ClassCastException.
     */
    override fun f(statement: k, entity: Any) = when (tableIndex) {
        0 -> {
            val e = entity as UserInfo
            statement.o(1, e.date)
            statement.o(2, e.yearBorn)
            val converters = (owner as UserInfoDao).converters
            // Enum fields are stored by their id, not by name or ordinal.
            statement.o(3, e.gender.id)
            // r takes the value before the position, unlike o and m.
            statement.r(e.tallStart, 4)
            statement.r(e.tallCurrent, 5)
            statement.r(e.weightStart, 6)
            statement.r(e.weightCurrent, 7)
            statement.r(e.weightGoal, 8)
            statement.o(9, e.activity.id)
            statement.o(10, e.belvoTo.id)
            statement.r(e.detailKgPerWeek, 11)
            statement.o(12, e.dietType.id)
            statement.m(13, AllergyListConverter.allergiesToString(e.foodAllergies))
        }
        1 -> {
            val e = entity as AmountFood
            val converters = (owner as AmountFoodDao).converters
            statement.m(1, LanmeTixJson.pairToJson(e.unitBuy))
            statement.o(2, e.dateBuy)
            statement.m(3, LanmeTixJson.lanmeTixToJson(e.lanmeTix))
            statement.m(4, e.idFood)
        }
        2 -> {
            val e = entity as CaloriesDaily
            statement.o(1, e.date)
            statement.o(2, e.caloriesBudget)
            val converters = (owner as AmountFoodDao2).converters
            statement.m(3, LanmeTixJson.mealModesToJson(e.meals))
        }
        3 -> {
            val e = entity as Food
            statement.m(1, e.id)
            statement.o(2, e.idQuery)
            // For a nullable column, a null value goes through s and anything else through the
            // typed binder at the same position.
            if (e.urlImage == null) statement.s(3) else statement.m(3, e.urlImage)
            statement.m(4, e.name)
            statement.o(5, e.idGroup)
            if (e.calories == null) statement.s(6) else statement.r(e.calories, 6)
            if (e.fat == null) statement.s(7) else statement.r(e.fat, 7)
            if (e.protein == null) statement.s(8) else statement.r(e.protein, 8)
            if (e.carbohydrate == null) statement.s(9) else statement.r(e.carbohydrate, 9)
            if (e.fiber == null) statement.s(10) else statement.r(e.fiber, 10)
            if (e.cholesterol == null) statement.s(11) else statement.r(e.cholesterol, 11)
            if (e.calcium == null) statement.s(12) else statement.r(e.calcium, 12)
            if (e.ironFe == null) statement.s(13) else statement.r(e.ironFe, 13)
            if (e.potassiumK == null) statement.s(14) else statement.r(e.potassiumK, 14)
            if (e.vitaminARAE == null) statement.s(15) else statement.r(e.vitaminARAE, 15)
            if (e.vitaminC == null) statement.s(16) else statement.r(e.vitaminC, 16)
            if (e.vitaminE == null) statement.s(17) else statement.r(e.vitaminE, 17)
            if (e.sodium == null) statement.s(18) else statement.r(e.sodium, 18)
            if (e.zincZn == null) statement.s(19) else statement.r(e.zincZn, 19)
            val converters = (owner as FoodDao).converters
            // units is written as Gson JSON text, while unitRecent goes through LanmeTixJson.
            statement.m(20, Gson().toJson(e.units))
            statement.m(21, LanmeTixJson.pairToJson(e.unitRecent))
            // The Boolean is stored as the integer 1 or 0.
            statement.o(22, if (e.isFavourite) 1 else 0)
            if (e.timeBuyRecent == null) statement.s(23) else statement.o(23, e.timeBuyRecent)
            statement.o(24, e.numberBuy)
            statement.o(25, e.createType.id)
        }
        4 -> {
            val e = entity as AmountMealFood
            statement.o(1, e.idAmountMealFood)
            val converters = (owner as MealFoodDao).converters
            statement.m(2, LanmeTixJson.pairToJson(e.unitBuy))
            statement.r(e.numberBuy, 3)
            statement.m(4, e.idFood)
        }
        else -> {
            // Constructors only set tableIndex 0 to 5, so this branch only handles 5,
            // AmountRecipeFood.
            val e = entity as AmountRecipeFood
            statement.o(1, e.idAmountRecipeFood)
            val converters = (owner as RecipeFoodDao).converters
            statement.m(2, LanmeTixJson.pairToJson(e.unitBuy))
            statement.r(e.numberBuy, 3)
            statement.m(4, e.idFood)
        }
    }
}
