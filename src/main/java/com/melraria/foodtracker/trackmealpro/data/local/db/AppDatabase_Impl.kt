/*
 * Implements AppDatabase for Room. It builds the open helper around AppDatabaseOpenDelegate and
 * lists the eleven tables the invalidation tracker watches. It reports no auto-migrations and no
 * type converters, and clearAllTables wipes every table. The delegate calls the three dispatch
 * methods when the database is created, opened or destructively migrated; dispatchOnOpen stores
 * the open database and starts the tracker. Each DAO accessor builds its DAO lazily under a lock
 * on this instance and caches it in a volatile field, so later calls return the same object.
 */
package com.melraria.foodtracker.trackmealpro.data.local.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.food.AmountFoodDao
import app.data.food.AmountFoodDao2
import app.data.food.AmountRecipeFoodDao
import app.data.food.FoodDao
import app.data.food.FoodGroupDao
import app.data.food.MealFoodDao
import app.data.food.RecipeFoodDao
import delegate.AppDatabaseOpenDelegate

class AppDatabase_Impl : AppDatabase() {

    @Volatile
    @JvmField
    var _foodDao: FoodDao? = null

    @Volatile
    @JvmField
    var _amountFoodDao: AmountFoodDao? = null

    @Volatile
    @JvmField
    var _amountFoodDao2: AmountFoodDao2? = null

    @Volatile
    @JvmField
    var _amountRecipeFoodDao: AmountRecipeFoodDao? = null

    @Volatile
    @JvmField
    var _mealFoodDao: MealFoodDao? = null

    @Volatile
    @JvmField
    var _foodGroupDao: FoodGroupDao? = null

    @Volatile
    @JvmField
    var _recipeFoodDao: RecipeFoodDao? = null

    /**
     * Room notifies observers only for changes to these eleven table names, so a query over a
     * table missing here would not be invalidated. The two maps are empty because no shadow tables
     * or views are registered.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this, shadowTablesMap, viewTables, "Food", "GroupFood", "AmountFood",
            "CaloriesDaily", "Water", "MealFood", "MealFoodAndAmountCrossRef",
            "AmountMealFood", "RecipeFood", "RecipeFoodAndAmountCrossRef", "AmountRecipeFood"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The delegate gets this database and the value 2. The two hex strings are passed to RoomOpenHelper
        // as they stand.
        val _openCallback = RoomOpenHelper(
            config,
            AppDatabaseOpenDelegate(this, 2),
            "93a7786be29fe0d11cada944309add71", "89ca83aecbffb22e470ff8bdbb47c7d4"
        )
        // Both trailing flags are false. The context and name pass through unchanged, and the
        // configured factory builds the returned helper.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Returns an empty list and an empty set, so Room runs no auto-migrations and needs no
     * AutoMigrationSpec instances from the builder.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList<Migration>()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * Maps each DAO class to an empty list, telling Room that none of them needs a type converter
     * from the builder.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(FoodDao::class.java, emptyList())
        _typeConvertersMap.put(AmountFoodDao::class.java, emptyList())
        _typeConvertersMap.put(AmountFoodDao2::class.java, emptyList())
        _typeConvertersMap.put(AmountRecipeFoodDao::class.java, emptyList())
        _typeConvertersMap.put(MealFoodDao::class.java, emptyList())
        _typeConvertersMap.put(FoodGroupDao::class.java, emptyList())
        _typeConvertersMap.put(RecipeFoodDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * Deletes every row of all eleven tables. assertNotMainThread throws on the main thread unless
     * the configuration allows main-thread queries.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // everything back, so no table is left half cleared.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `Food`")
            _db.execSQL("DELETE FROM `GroupFood`")
            _db.execSQL("DELETE FROM `AmountFood`")
            _db.execSQL("DELETE FROM `CaloriesDaily`")
            _db.execSQL("DELETE FROM `Water`")
            _db.execSQL("DELETE FROM `MealFood`")
            _db.execSQL("DELETE FROM `MealFoodAndAmountCrossRef`")
            _db.execSQL("DELETE FROM `AmountMealFood`")
            _db.execSQL("DELETE FROM `RecipeFood`")
            _db.execSQL("DELETE FROM `RecipeFoodAndAmountCrossRef`")
            _db.execSQL("DELETE FROM `AmountRecipeFood`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // After the transaction ends, a full WAL checkpoint writes the log back into the main
            // file. VACUUM runs only when no outer transaction is still open, because SQLite
            // rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * The open delegate runs outside this class, so it reaches the callbacks and the invalidation
     * tracker, which RoomDatabase keeps protected, through these three calls.
     */
    internal fun dispatchOnCreate(db: SupportSQLiteDatabase) {
        // mCallbacks is null when no callbacks were registered, and the safe call then does
        // nothing.
        mCallbacks?.forEach { it.onCreate(db) }
    }

    /**
     * Stores the database and initializes the invalidation tracker before the onOpen callbacks
     * run, so the callbacks see a tracker that is already set up.
     */
    internal fun dispatchOnOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    internal fun dispatchOnDestructiveMigration(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }

    /**
     * Uses double-checked locking. The first read skips the lock once the DAO exists, and the
     * second check inside synchronized(this) stops two threads that both saw null from building
     * two DAOs. The other six accessors repeat this with their own fields.
     */
    override fun foodDao(): FoodDao {
        if (this._foodDao != null) {
            return this._foodDao!!
        } else {
            synchronized(this) {
                if (this._foodDao == null) {
                    this._foodDao = FoodDao(this)
                }
                return this._foodDao!!
            }
        }
    }

    override fun amountFoodDao(): AmountFoodDao {
        if (this._amountFoodDao != null) {
            return this._amountFoodDao!!
        } else {
            synchronized(this) {
                if (this._amountFoodDao == null) {
                    this._amountFoodDao = AmountFoodDao(this)
                }
                return this._amountFoodDao!!
            }
        }
    }

    override fun amountFoodDao2(): AmountFoodDao2 {
        if (this._amountFoodDao2 != null) {
            return this._amountFoodDao2!!
        } else {
            synchronized(this) {
                if (this._amountFoodDao2 == null) {
                    this._amountFoodDao2 = AmountFoodDao2(this)
                }
                return this._amountFoodDao2!!
            }
        }
    }

    override fun amountRecipeFoodDao(): AmountRecipeFoodDao {
        if (this._amountRecipeFoodDao != null) {
            return this._amountRecipeFoodDao!!
        } else {
            synchronized(this) {
                if (this._amountRecipeFoodDao == null) {
                    this._amountRecipeFoodDao = AmountRecipeFoodDao(this)
                }
                return this._amountRecipeFoodDao!!
            }
        }
    }

    override fun mealFoodDao(): MealFoodDao {
        if (this._mealFoodDao != null) {
            return this._mealFoodDao!!
        } else {
            synchronized(this) {
                if (this._mealFoodDao == null) {
                    this._mealFoodDao = MealFoodDao(this)
                }
                return this._mealFoodDao!!
            }
        }
    }

    override fun foodGroupDao(): FoodGroupDao {
        if (this._foodGroupDao != null) {
            return this._foodGroupDao!!
        } else {
            synchronized(this) {
                if (this._foodGroupDao == null) {
                    this._foodGroupDao = FoodGroupDao(this)
                }
                return this._foodGroupDao!!
            }
        }
    }

    override fun recipeFoodDao(): RecipeFoodDao {
        if (this._recipeFoodDao != null) {
            return this._recipeFoodDao!!
        } else {
            synchronized(this) {
                if (this._recipeFoodDao == null) {
                    this._recipeFoodDao = RecipeFoodDao(this)
                }
                return this._recipeFoodDao!!
            }
        }
    }
}
