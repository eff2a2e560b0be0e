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
import room.coroutines.i_2
import v1.k

/**
 * Builds and binds UPDATE statements matched on each table's key. Indices here are numbered
 * separately from EntityInsertAdapters: CaloriesDaily is 1 here but 2 there, and AmountFood has no
 * update.
 */
class EntityUpdateAdapters : i_2 {

    // Selects which entity table this adapter updates.
    val tableIndex: Int
    val owner: Any

    constructor(dao: UserInfoDao, database: UserDB_Impl) : super(database) {
        this.tableIndex = 0
        this.owner = dao
    }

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

    /**
     * Each statement has one more placeholder than its SET list. The last placeholder holds the
     * key used in WHERE.
     */
    override fun c(): String = when (tableIndex) {
        // date is both set and matched, and both positions take the same entity value, so this
        // update cannot move a row to another date. A date with no stored row updates nothing.
        0 -> "UPDATE `UserInfo` SET `date` = ?,`yearBorn` = ?,`gender` = ?,`tallStart` = ?,`tallCurrent` = ?,`weightStart` = ?,`weightCurrent` = ?,`weightGoal` = ?,`activity` = ?,`belvoTo` = ?,`detailKgPerWeek` = ?,`dietType` = ?,`foodAllergies` = ? WHERE `date` = ?"
        1 -> "UPDATE `CaloriesDaily` SET `date` = ?,`caloriesBudget` = ?,`meals` = ? WHERE `date` = ?"
        2 -> "UPDATE `Food` SET `id` = ?,`idQuery` = ?,`urlImage` = ?,`name` = ?,`idGroup` = ?,`calories` = ?,`fat` = ?,`protein` = ?,`carbohydrate` = ?,`fiber` = ?,`cholesterol` = ?,`calcium` = ?,`ironFe` = ?,`potassiumK` = ?,`vitaminARAE` = ?,`vitaminC` = ?,`vitaminE` = ?,`sodium` = ?,`zincZn` = ?,`units` = ?,`unitRecent` = ?,`isFavourite` = ?,`timeBuyRecent` = ?,`numberBuy` = ?,`createType` = ? WHERE `id` = ?"
        // Unlike the insert, there is no nullif here, so an id of 0 is matched as 0.
        3 -> "UPDATE `AmountMealFood` SET `idAmountMealFood` = ?,`unitBuy` = ?,`numberBuy` = ?,`idFood` = ? WHERE `idAmountMealFood` = ?"
        else -> "UPDATE `AmountRecipeFood` SET `idAmountRecipeFood` = ?,`unitBuy` = ?,`numberBuy` = ?,`idFood` = ? WHERE `idAmountRecipeFood` = ?"
    }

    /**
     * The bindings mirror the insert in the same order, with the key added at the final position.
     * entity must match tableIndex or the cast throws.
     */
    override fun f(statement: k, entity: Any) = when (tableIndex) {
        0 -> {
            val e = entity as UserInfo
            statement.o(1, e.date)
            statement.o(2, e.yearBorn)
            val converters = (owner as UserInfoDao).converters
            statement.o(3, e.gender.id)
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
            // Position 14 feeds WHERE `date` = ? and is not a SET column.
            statement.o(14, e.date)
        }
        1 -> {
            val e = entity as CaloriesDaily
            statement.o(1, e.date)
            statement.o(2, e.caloriesBudget)
            val converters = (owner as AmountFoodDao2).converters
            statement.m(3, LanmeTixJson.mealModesToJson(e.meals))
            // Position 4 repeats date for the WHERE clause.
            statement.o(4, e.date)
        }
        2 -> {
            val e = entity as Food
            statement.m(1, e.id)
            statement.o(2, e.idQuery)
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
            statement.m(20, Gson().toJson(e.units))
            statement.m(21, LanmeTixJson.pairToJson(e.unitRecent))
            statement.o(22, if (e.isFavourite) 1 else 0)
            if (e.timeBuyRecent == null) statement.s(23) else statement.o(23, e.timeBuyRecent)
            statement.o(24, e.numberBuy)
            statement.o(25, e.createType.id)
            // Position 26 repeats e.id for the WHERE clause, so the id set at position 1 and the
            // id matched are always equal.
            statement.m(26, e.id)
        }
        3 -> {
            val e = entity as AmountMealFood
            statement.o(1, e.idAmountMealFood)
            val converters = (owner as MealFoodDao).converters
            statement.m(2, LanmeTixJson.pairToJson(e.unitBuy))
            statement.r(e.numberBuy, 3)
            statement.m(4, e.idFood)
            // Position 5 repeats the id for the WHERE clause.
            statement.o(5, e.idAmountMealFood)
        }
        else -> {
            // Constructors only set tableIndex 0 to 4, so this branch only handles 4,
            // AmountRecipeFood.
            val e = entity as AmountRecipeFood
            statement.o(1, e.idAmountRecipeFood)
            val converters = (owner as RecipeFoodDao).converters
            statement.m(2, LanmeTixJson.pairToJson(e.unitBuy))
            statement.r(e.numberBuy, 3)
            statement.m(4, e.idFood)
            statement.o(5, e.idAmountRecipeFood)
        }
    }
}
