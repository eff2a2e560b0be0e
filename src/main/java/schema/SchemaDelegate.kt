package schema

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB_Impl
import delegate.RoomSchema

/**
 * Creates, drops and checks the one table of UserDB. UserInfo keeps one profile row per day, keyed
 * by the day's start; gender, activity, goal and diet type are stored by id and the food
 * allergies as text, as EntityInsertAdapters binds them.
 */
class SchemaDelegate(
    private val database: UserDB_Impl,
    version: Int,
) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(USER_INFO.createSql())
        db.execSQL(RoomSchema.CREATE_MASTER_TABLE)
        db.execSQL(RoomSchema.insertIdentityHash(IDENTITY_HASH))
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `UserInfo`")
        database.dispatchOnDestructiveMigration(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.dispatchOnCreate(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.dispatchOnOpen(db)
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val expected = USER_INFO.tableInfo()
        val existing = TableInfo.read(db, "UserInfo")
        if (expected != existing) {
            return RoomOpenHelper.ValidationResult(
                false,
                "UserInfo(${USER_INFO.entity}).\n Expected:\n$expected\n Found:\n$existing",
            )
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    companion object {
        const val IDENTITY_HASH = "44996a18bad86ac19e42afcffd4c9993"

        val USER_INFO = RoomSchema.Table(
            "UserInfo", "com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo",
            RoomSchema.int("date", primaryKey = 1), RoomSchema.int("yearBorn"), RoomSchema.int("gender"),
            RoomSchema.real("tallStart"), RoomSchema.real("tallCurrent"), RoomSchema.real("weightStart"),
            RoomSchema.real("weightCurrent"), RoomSchema.real("weightGoal"), RoomSchema.int("activity"),
            RoomSchema.int("belvoTo"), RoomSchema.real("detailKgPerWeek"), RoomSchema.int("dietType"),
            RoomSchema.text("foodAllergies"),
        )
    }
}
