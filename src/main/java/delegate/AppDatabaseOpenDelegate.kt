package delegate

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase_Impl

/**
 * Creates, drops and checks the eleven tables of AppDatabase. Each table is written once as its
 * columns (name, type, NOT NULL, position in the primary key); the CREATE statements and the
 * expected TableInfo of the schema check are both built from that list, so they cannot drift
 * apart. The identity hash written to room_master_table is the one AppDatabase_Impl passes to
 * RoomOpenHelper.
 */
class AppDatabaseOpenDelegate(
    private val database: AppDatabase_Impl,
    version: Int,
) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        for (table in TABLES) {
            db.execSQL(table.createSql())
        }
        db.execSQL(RoomSchema.CREATE_MASTER_TABLE)
        db.execSQL(RoomSchema.insertIdentityHash(IDENTITY_HASH))
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `${table.name}`")
        }
        database.dispatchOnDestructiveMigration(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.dispatchOnCreate(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.dispatchOnOpen(db)
    }

    /**
     * Compares every table as SQLite reports it with the expected one; the first difference ends
     * the check with a message naming the table, what was expected and what was found.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for (table in TABLES) {
            val expected = table.tableInfo()
            val existing = TableInfo.read(db, table.name)
            if (expected != existing) {
                return RoomOpenHelper.ValidationResult(
                    false,
                    "${table.name}(${table.entity}).\n Expected:\n$expected\n Found:\n$existing",
                )
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    companion object {
        const val IDENTITY_HASH = "93a7786be29fe0d11cada944309add71"

        private const val ENTITY = "com.melraria.foodtracker.trackmealpro.domain.entity"

        /**
         * AmountFood has no id of its own: one row is one food logged for one meal of one day, so
         * (dateBuy, idFood, lanmeTix) is its key, the key AmountFoodWriter matches on.
         */
        val TABLES: List<RoomSchema.Table> = listOf(
            RoomSchema.Table(
                "Food", "$ENTITY.food.Food",
                RoomSchema.text("id", primaryKey = 1), RoomSchema.int("idQuery"),
                RoomSchema.text("urlImage", notNull = false), RoomSchema.text("name"),
                RoomSchema.int("idGroup"), RoomSchema.real("calories", notNull = false),
                RoomSchema.real("fat", notNull = false), RoomSchema.real("protein", notNull = false),
                RoomSchema.real("carbohydrate", notNull = false), RoomSchema.real("fiber", notNull = false),
                RoomSchema.real("cholesterol", notNull = false), RoomSchema.real("calcium", notNull = false),
                RoomSchema.real("ironFe", notNull = false), RoomSchema.real("potassiumK", notNull = false),
                RoomSchema.real("vitaminARAE", notNull = false), RoomSchema.real("vitaminC", notNull = false),
                RoomSchema.real("vitaminE", notNull = false), RoomSchema.real("sodium", notNull = false),
                RoomSchema.real("zincZn", notNull = false), RoomSchema.text("units"),
                RoomSchema.text("unitRecent"), RoomSchema.int("isFavourite"),
                RoomSchema.int("timeBuyRecent", notNull = false), RoomSchema.int("numberBuy"),
                RoomSchema.int("createType"),
            ),
            RoomSchema.Table(
                "GroupFood", "$ENTITY.food.GroupFood",
                RoomSchema.int("id", primaryKey = 1), RoomSchema.text("rootGroup"),
                RoomSchema.text("groupCountry"), RoomSchema.text("country"),
            ),
            RoomSchema.Table(
                "AmountFood", "$ENTITY.food.AmountFood",
                RoomSchema.text("unitBuy"), RoomSchema.int("dateBuy", primaryKey = 1),
                RoomSchema.text("lanmeTix", primaryKey = 3), RoomSchema.text("idFood", primaryKey = 2),
            ),
            RoomSchema.Table(
                "CaloriesDaily", "$ENTITY.calories.CaloriesDaily",
                RoomSchema.int("date", primaryKey = 1), RoomSchema.int("caloriesBudget"),
                RoomSchema.text("meals"),
            ),
            RoomSchema.Table(
                "Water", "$ENTITY.water.Water",
                RoomSchema.int("id", primaryKey = 1), RoomSchema.int("dateDrink"), RoomSchema.int("ml"),
                autoGenerate = true,
            ),
            RoomSchema.Table(
                "MealFood", "$ENTITY.meal.MealFood",
                RoomSchema.int("idMealFood", primaryKey = 1), RoomSchema.text("title"),
                RoomSchema.int("idGroup"),
                autoGenerate = true,
            ),
            RoomSchema.Table(
                "MealFoodAndAmountCrossRef", "$ENTITY.meal.relations.MealFoodAndAmountCrossRef",
                RoomSchema.int("idAmountMealFood", primaryKey = 1), RoomSchema.int("idMealFood", primaryKey = 2),
            ),
            RoomSchema.Table(
                "AmountMealFood", "$ENTITY.food.AmountMealFood",
                RoomSchema.int("idAmountMealFood", primaryKey = 1), RoomSchema.text("unitBuy"),
                RoomSchema.real("numberBuy"), RoomSchema.text("idFood"),
                autoGenerate = true,
            ),
            RoomSchema.Table(
                "RecipeFood", "$ENTITY.recipe.RecipeFood",
                RoomSchema.int("idRecipeFood", primaryKey = 1), RoomSchema.text("title"),
                RoomSchema.int("idGroup"), RoomSchema.real("serving"),
                autoGenerate = true,
            ),
            RoomSchema.Table(
                "RecipeFoodAndAmountCrossRef", "$ENTITY.recipe.relations.RecipeFoodAndAmountCrossRef",
                RoomSchema.int("idAmountRecipeFood", primaryKey = 1), RoomSchema.int("idRecipeFood", primaryKey = 2),
            ),
            RoomSchema.Table(
                "AmountRecipeFood", "$ENTITY.food.AmountRecipeFood",
                RoomSchema.int("idAmountRecipeFood", primaryKey = 1), RoomSchema.text("unitBuy"),
                RoomSchema.real("numberBuy"), RoomSchema.text("idFood"),
                autoGenerate = true,
            ),
        )
    }
}
