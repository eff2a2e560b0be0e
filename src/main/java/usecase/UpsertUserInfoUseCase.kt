package usecase

import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import userinfo.save.UserInfoManager

/**
 * Saves the profile of userInfo's day: a new day is inserted, the stored row of that day replaced.
 */
class UpsertUserInfoUseCase(
    private val userInfoRepository: UserInfoManager,
) {
    suspend operator fun invoke(userInfo: UserInfo) {
        withContext(Dispatchers.IO) {
            userInfoRepository.localUserInfoDataSource.userInfoDao.insert(userInfo)
        }
    }
}
