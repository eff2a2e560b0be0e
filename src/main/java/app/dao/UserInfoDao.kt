package app.dao

import androidx.room.EntityUpsertionAdapter
import app.lanmetix.LanmeTixJson
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB_Impl
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo

/**
 * The DAO of UserDB. Reads go through UserInfoQueryCallable, built by the callers with the SQL they
 * run; writes go through one upsert adapter, so saving a profile for a day that already has one
 * replaces that day's row.
 */
class UserInfoDao(
    @JvmField val database: UserDB_Impl,
) {
    val converters = LanmeTixJson

    /**
     * The insert (plain INSERT, which fails on an existing date) and the update matched on date.
     */
    private val __upsertAdapterOfUserInfo: EntityUpsertionAdapter<Any> = EntityUpsertionAdapter(
        EntityInsertAdapters(this, database),
        EntityUpdateAdapters(this, database),
    )

    /**
     * Inserts the row, or updates the row of the same date when there is one.
     */
    fun insert(userInfo: UserInfo) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            __upsertAdapterOfUserInfo.upsert(userInfo)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
