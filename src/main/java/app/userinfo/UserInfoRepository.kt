/*
 * Exposes the UserInfo table as a Flow: Room's createFlow reruns "SELECT * FROM UserInfo" through
 * UserInfoQueryCallable on the DAO's database, outside a transaction, whenever that table is
 * invalidated.
 */
package app.userinfo

import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import app.dao.UserInfoDao
import app.dao.UserInfoQueryCallable
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.Flow
import androidx.room.RoomSQLiteQuery

class UserInfoRepository(
    val userInfoDao: UserInfoDao,
) {
    // Emits all UserInfo rows again whenever the UserInfo table changes.
    val userInfoFlow: Flow<List<UserInfo>> = CoroutinesRoom.createFlow(
        userInfoDao.database,
        false,
        arrayOf("UserInfo"),
        UserInfoQueryCallable(userInfoDao, RoomSQLiteQuery.acquire("SELECT * FROM UserInfo", 0), 1),
    )
}
