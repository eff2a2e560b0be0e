/*
 * Lowers the current weight by 0.1 and saves a copy of the UserInfo stamped with date through
 * holder.target, which must be a UserInfoManager or the cast throws. Results below 30 or above 500
 * are dropped without saving. The mode stored in belvoTo decides which fields change. Maintenance
 * moves the start weight along with the current weight. Loss and gain keep their goal until it is
 * met, then switch to maintenance with a zero weekly rate. A mode matching none of the three ids
 * saves nothing.
 */
package app.userinfo.usecase

import app.di.AppDependencies as TypedHolder
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import userinfo.save.UserInfoManager

class WeightDecreaseAction(
    val userInfo: UserInfo,
    val holder: TypedHolder,
    val date: Long
) {

    operator fun invoke() {
        var newWeight = userInfo.weightCurrent

            // Double arithmetic, so results are close to, not exactly, one decimal place. Example:
            // 30.05 becomes 29.95 and returns below without saving.
            newWeight -= 0.1 // Decrement by 0.1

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

            // The goal is read only after the maintenance case, which ignores it.
            val weightGoal = userInfo.weightGoal

            if (userInfo.belvoTo.id == UserBelvoTo.weightLoss.id) {

                // Example: with goal 60.0 and current 60.05, the new weight 59.95 is not above the
                // goal. The goal, start and current weights are all set to 59.95, the mode becomes
                // maintenance and detailKgPerWeek becomes 0.0.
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

                // Example: with goal 70.0 and current 70.2, the new weight 70.1 is not below the
                // goal, so the same switch to maintenance at 70.1 is saved. A new weight under the
                // goal only updates the current weight and date.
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
