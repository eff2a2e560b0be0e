package usecase

import kotlinx.coroutines.flow.first
import userinfo.save.UserInfoManager

/**
 * Whether the onboarding is still to be done: true until a profile has been saved.
 */
class IsAvailableOnboardUseCase(
    private val userInfoRepository: UserInfoManager,
) {
    suspend fun execute(): Boolean =
        userInfoRepository.localUserInfoDataSource.userInfoFlow.first().isEmpty()
}
