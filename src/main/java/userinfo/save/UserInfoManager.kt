/*
 * Exposes the repository's user info as a StateFlow and writes entries through its DAO. Both run
 * on one IO scope, whose SupervisorJob keeps a failed insert from cancelling the shared flow.
 */
package userinfo.save

import app.userinfo.UserInfoRepository
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class UserInfoManager(
    val localUserInfoDataSource: UserInfoRepository,
) {
    val scope: CoroutineScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )

    /**
     * Starts collecting as soon as the object is created, so reads return an empty list until the
     * repository's first emission.
     */
    val userInfoFlow: StateFlow<List<UserInfo>> = localUserInfoDataSource
        .userInfoFlow
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )
    /**
     * Returns before the insert runs, so callers get no completion signal or error.
     */
    fun saveUserInfo(userInfo: UserInfo) {
        scope.launch {
            localUserInfoDataSource.userInfoDao.insert(userInfo)
        }
    }
}
