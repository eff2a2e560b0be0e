/*
 * Holds a UserInfoManager in a single read-only property.
 */
package app.userinfo.usecase

import userinfo.save.UserInfoManager

class UserInfoRepositoryHolder(val  userInfoRepository: UserInfoManager)
