/*
 * Concrete Room database for the UserInfo table. It builds the SQLite open helper from the given
 * configuration and supplies the invalidation tracker. It creates its single DAO lazily, and it
 * wipes the table on request. The open delegate calls the three dispatch methods while the
 * database is being created or opened. Those methods pass each event on to the registered
 * callbacks.
 */
package com.melraria.foodtracker.trackmealpro.user_info.data.local.db

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.dao.UserInfoDao
import schema.SchemaDelegate
import java.util.Collections

@Suppress("ktlint")
class UserDB_Impl : UserDB() {
  /**
   * Created on the first getUserDao call and then reused, so each database instance has one DAO.
   */
  private val _userInfoDao: Lazy<UserInfoDao> = lazy {
    UserInfoDao(this)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    // Only the UserInfo table is observed, with no shadow tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserInfo")
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Schema identity hash and legacy hash checked when the database is opened
    val _openHelper = RoomOpenHelper(config, SchemaDelegate(this, 1), "44996a18bad86ac19e42afcffd4c9993", "10e2775d07ad3ed5fbe7032243eff9f4")
    val context: Context = config.context
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(context, config.name, _openHelper, false, false)
    val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun getAutoMigrations(map: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList<Migration>()

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap[UserInfoDao::class.java] = Collections.emptyList()
    return _typeConvertersMap
  }

  override fun clearAllTables() {
      // Fails on the main thread, because the delete, checkpoint and VACUUM below block.
      super.assertNotMainThread()
      val _db = super.openHelper.writableDatabase
      try {
          super.beginTransaction()
          _db.execSQL("DELETE FROM `UserInfo`")
          super.setTransactionSuccessful()
      } finally {
          super.endTransaction()
          // Runs after the transaction ends so that the deletion is flushed out of the write-ahead
          // log before compaction.
          _db.query("PRAGMA wal_checkpoint(FULL)").close()
          // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
          // still open.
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
      mCallbacks?.forEach { it.onCreate(db) }
  }

  internal fun dispatchOnOpen(db: SupportSQLiteDatabase) {
      // Stores the handle before the tracker starts and before the callbacks run, so both see the
      // opened database.
      mDatabase = db
      internalInitInvalidationTracker(db)
      mCallbacks?.forEach { it.onOpen(db) }
  }

  internal fun dispatchOnDestructiveMigration(db: SupportSQLiteDatabase) {
      mCallbacks?.forEach { it.onDestructiveMigration(db) }
  }

  override fun getUserDao(): UserInfoDao = _userInfoDao.value
}
