package app.userinfo

import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import app.dao.UserInfoDao
import app.dao.UserInfoQueryCallable
import app.util.RoomCoroutineHelper
import kotlinx.coroutines.flow.Flow
import room.coroutines.RoomSqlQuery

/**
 * The flow is created once per instance, when the repository is constructed.
 */
class UserInfoRepository(
    private val userInfoDao: UserInfoDao,
) {
    // Emits all UserInfo rows again whenever the UserInfo table changes.
    val userInfoFlow: Flow<List<UserInfo>> = RoomCoroutineHelper.createFlow(
        userInfoDao.database,
        false,
        arrayOf("UserInfo"),
        UserInfoQueryCallable(userInfoDao, RoomSqlQuery.acquire(0, "SELECT * FROM UserInfo"), 1),
    )
}
