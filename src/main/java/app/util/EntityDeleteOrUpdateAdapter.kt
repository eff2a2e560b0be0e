package app.util

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.GroupFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealFoodAndAmountCrossRef
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.RecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations.RecipeFoodAndAmountCrossRef
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water

/**
 * The DELETE and UPDATE adapters the DAOs build by number: 1 deletes a CaloriesDaily, 3 a MealFood,
 * 6 a RecipeFood, 9 a Water, 10 a MealFoodAndAmountCrossRef and 11 a RecipeFoodAndAmountCrossRef, each
 * by its key; 2 updates a GroupFood, 4 a MealFood,
 * 5 and 8 a Food, 7 a RecipeFood. An update binds the key again at the last position, for WHERE.
 */
class EntityDeleteOrUpdateAdapter(database: RoomDatabase, val kind: Int) :
    EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        1 -> "DELETE FROM `CaloriesDaily` WHERE `date` = ?"
        2 -> "UPDATE OR ABORT `GroupFood` SET `id` = ?,`rootGroup` = ?,`groupCountry` = ?,`country` = ? WHERE `id` = ?"
        3 -> "DELETE FROM `MealFood` WHERE `idMealFood` = ?"
        4 -> "UPDATE OR ABORT `MealFood` SET `idMealFood` = ?,`title` = ?,`idGroup` = ? WHERE `idMealFood` = ?"
        6 -> "DELETE FROM `RecipeFood` WHERE `idRecipeFood` = ?"
        7 -> "UPDATE OR ABORT `RecipeFood` SET `idRecipeFood` = ?,`title` = ?,`idGroup` = ?,`serving` = ? WHERE `idRecipeFood` = ?"
        9 -> "DELETE FROM `Water` WHERE `id` = ?"
        10 -> "DELETE FROM `MealFoodAndAmountCrossRef` WHERE `idAmountMealFood` = ? AND `idMealFood` = ?"
        11 -> "DELETE FROM `RecipeFoodAndAmountCrossRef` WHERE `idAmountRecipeFood` = ? AND `idRecipeFood` = ?"
        else -> "UPDATE OR ABORT `Food` SET ${FoodBinder.COLUMNS.split(",").joinToString(",") { "$it = ?" }} WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            1 -> statement.bindLong(1, (entity as CaloriesDaily).date)
            2 -> {
                val e = entity as GroupFood
                statement.bindLong(1, e.id.toLong())
                statement.bindString(2, e.rootGroup)
                statement.bindString(3, e.groupCountry)
                statement.bindString(4, e.country)
                statement.bindLong(5, e.id.toLong())
            }
            3 -> statement.bindLong(1, (entity as MealFood).idMealFood)
            4 -> {
                val e = entity as MealFood
                statement.bindLong(1, e.idMealFood)
                statement.bindString(2, e.title)
                statement.bindLong(3, e.idGroup.toLong())
                statement.bindLong(4, e.idMealFood)
            }
            6 -> statement.bindLong(1, (entity as RecipeFood).idRecipeFood)
            7 -> {
                val e = entity as RecipeFood
                statement.bindLong(1, e.idRecipeFood)
                statement.bindString(2, e.title)
                statement.bindLong(3, e.idGroup.toLong())
                statement.bindDouble(4, e.serving.toDouble())
                statement.bindLong(5, e.idRecipeFood)
            }
            9 -> statement.bindLong(1, (entity as Water).id)
            10 -> {
                val e = entity as MealFoodAndAmountCrossRef
                statement.bindLong(1, e.idAmountMealFood)
                statement.bindLong(2, e.idMealFood)
            }
            11 -> {
                val e = entity as RecipeFoodAndAmountCrossRef
                statement.bindLong(1, e.idAmountRecipeFood)
                statement.bindLong(2, e.idRecipeFood)
            }
            else -> {
                val e = entity as Food
                FoodBinder.bind(statement, e)
                statement.bindString(26, e.id)
            }
        }
    }
}
