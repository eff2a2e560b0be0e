package app.util

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.GroupFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealFoodAndAmountCrossRef
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.RecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations.RecipeFoodAndAmountCrossRef
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water

/**
 * The INSERT adapters the DAOs build by number, for the tables EntityInsertAdapters does not
 * cover: 7 GroupFood, 8 MealFood, 9 and 11 Food, 10 RecipeFood, 12 Water, 13
 * MealFoodAndAmountCrossRef, 14 RecipeFoodAndAmountCrossRef. Rows whose key is taken are replaced. Food goes through
 * FoodBinder, the one binding EntityInsertAdapters also writes.
 */
class EntityInsertAdapter(database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        7 -> "INSERT OR REPLACE INTO `GroupFood` (`id`,`rootGroup`,`groupCountry`,`country`) VALUES (?,?,?,?)"
        // nullif turns an id of 0 into NULL, so SQLite picks the next id.
        8 -> "INSERT OR REPLACE INTO `MealFood` (`idMealFood`,`title`,`idGroup`) VALUES (nullif(?, 0),?,?)"
        10 -> "INSERT OR REPLACE INTO `RecipeFood` (`idRecipeFood`,`title`,`idGroup`,`serving`) VALUES (nullif(?, 0),?,?,?)"
        12 -> "INSERT OR REPLACE INTO `Water` (`id`,`dateDrink`,`ml`) VALUES (nullif(?, 0),?,?)"
        14 -> "INSERT OR REPLACE INTO `RecipeFoodAndAmountCrossRef` (`idAmountRecipeFood`,`idRecipeFood`) VALUES (?,?)"
        13 -> "INSERT OR REPLACE INTO `MealFoodAndAmountCrossRef` (`idAmountMealFood`,`idMealFood`) VALUES (?,?)"
        else -> "INSERT OR REPLACE INTO `Food` (${FoodBinder.COLUMNS}) VALUES (${FoodBinder.PLACEHOLDERS})"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            7 -> {
                val e = entity as GroupFood
                statement.bindLong(1, e.id.toLong())
                statement.bindString(2, e.rootGroup)
                statement.bindString(3, e.groupCountry)
                statement.bindString(4, e.country)
            }
            8 -> {
                val e = entity as MealFood
                statement.bindLong(1, e.idMealFood)
                statement.bindString(2, e.title)
                statement.bindLong(3, e.idGroup.toLong())
            }
            10 -> {
                val e = entity as RecipeFood
                statement.bindLong(1, e.idRecipeFood)
                statement.bindString(2, e.title)
                statement.bindLong(3, e.idGroup.toLong())
                statement.bindDouble(4, e.serving.toDouble())
            }
            12 -> {
                val e = entity as Water
                statement.bindLong(1, e.id)
                statement.bindLong(2, e.dateDrink)
                statement.bindLong(3, e.ml.toLong())
            }
            14 -> {
                val e = entity as RecipeFoodAndAmountCrossRef
                statement.bindLong(1, e.idAmountRecipeFood)
                statement.bindLong(2, e.idRecipeFood)
            }
            13 -> {
                val e = entity as MealFoodAndAmountCrossRef
                statement.bindLong(1, e.idAmountMealFood)
                statement.bindLong(2, e.idMealFood)
            }
            else -> FoodBinder.bind(statement, entity as Food)
        }
    }
}
