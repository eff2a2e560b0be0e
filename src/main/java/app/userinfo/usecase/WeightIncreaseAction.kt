/*
 * Raises the current weight by 0.1 and saves a copy of the UserInfo stamped with date through
 * holder.target, which must be a UserInfoManager or the cast throws. Results below 30 or above 500
 * are dropped without saving. In maintenance, both the current and start weights take the new
 * value. For loss and gain, reaching or passing the goal in the checked direction resets the goal,
 * start and current weights to the new value, selects maintenance and zeroes the weekly rate.
 * Otherwise only the current weight and date change. An unmatched mode saves nothing.
 */
package app.userinfo.usecase

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import app.di.AppDependencies
import userinfo.save.UserInfoManager

class WeightIncreaseAction(
    val userInfo: UserInfo,
    val holder: AppDependencies,
    val date: Long
) {

    operator fun invoke() {
        var newWeight = userInfo.weightCurrent

            // Double arithmetic, so results are close to, not exactly, one decimal place. Example:
            // 499.95 becomes 500.05 and returns below without saving.
            newWeight += 0.1 // Increment by 0.1

            // Ignore weights outside 30..500
            if (newWeight < 30) return
            if (newWeight > 500) return

            // In maintenance, weightStart is reset to the new current weight on every step.
            if (userInfo.belvoTo.id == UserBelvoTo.weightMaintain.id) {
                (holder.target as UserInfoManager).saveUserInfo(
                    userInfo.copy(
                        date = this.date,
                        weightCurrent = newWeight,
                        weightStart = newWeight
                    )
                )

                return
            }

            val weightGoal = userInfo.weightGoal

            if (userInfo.belvoTo.id == UserBelvoTo.weightLoss.id) {

                // Example: with goal 60.0 and current 59.95, the new weight 60.05 is above the
                // goal, so only the current weight and date are saved. With current 59.8, the new
                // weight 59.9 is not above the goal, so the switch to maintenance at 59.9 is
                // saved.
                if (newWeight > weightGoal) {
                    (holder.target as UserInfoManager).saveUserInfo(
                        userInfo.copy(
                            date = this.date,
                            weightCurrent = newWeight
                        )
                    )

                } else {
                    (holder.target as UserInfoManager).saveUserInfo(
                        userInfo.copy(
                            date = this.date,
                            weightGoal = newWeight,
                            weightCurrent = newWeight,
                            weightStart = newWeight,
                            belvoTo = UserBelvoTo.weightMaintain,
                            detailKgPerWeek = 0.0
                        )
                    )
                }

                return
            }

            if (userInfo.belvoTo.id == UserBelvoTo.weightGain.id) {

                // Example: with goal 75.0 and current 74.95, the new weight 75.05 is not below the
                // goal. Maintenance at 75.05 with 0.0 kg per week is saved. With current 74.0,
                // only the current weight of 74.1 and the date are saved.
                if (newWeight < weightGoal) {
                    (holder.target as UserInfoManager).saveUserInfo(
                        userInfo.copy(
                            date = this.date,
                            weightCurrent = newWeight
                        )
                    )
                } else {
                    (holder.target as UserInfoManager).saveUserInfo(
                        userInfo.copy(
                            date = this.date,
                            weightGoal = newWeight,
                            weightCurrent = newWeight,
                            weightStart = newWeight,
                            belvoTo = UserBelvoTo.weightMaintain,
                            detailKgPerWeek = 0.0
                        )
                    )
                }

                return
            }


    }

}
