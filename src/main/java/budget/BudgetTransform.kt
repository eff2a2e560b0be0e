package budget

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.goals.GoalsFragmentVM
import com.melraria.foodtracker.trackmealpro.user_activity.utils.UserActivityUtils
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils
import kotlin.coroutines.Continuation
import kotlin.math.abs

/**
 * Works out a budget of the goals tab from the day's profile; [kind] 0 gives the calories a day,
 * any other kind the millilitres of water a day. A null profile gives null.
 */
class BudgetTransform(
    private val viewModel: GoalsFragmentVM?,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (UserInfo?) -> Int? {

    override suspend fun invoke(user: UserInfo?): Int? {
        if (user == null) return null
        return when (kind) {
            0 -> {
                // Energy spent at rest from height, weight, age and gender, times the activity
                // factor, then shifted by the weekly change the goal asks for: the goal gives the
                // direction (loss below, gain above, maintain none), detailKgPerWeek the size.
                val energy = UserInfoUtils.getEnergyExpenditure(user.tallCurrent, user.weightCurrent, user.age, user.gender.id)
                val tee = UserInfoUtils.getTotalEnergyExpenditure(energy, UserActivityUtils.getValue(user.activity.id))
                val kgPerWeek = when (user.belvoTo.id) {
                    UserBelvoTo.weightLoss.id -> -abs(user.detailKgPerWeek)
                    UserBelvoTo.weightGain.id -> abs(user.detailKgPerWeek)
                    else -> 0.0
                }
                UserInfoUtils.getCaloriesPerDay(kgPerWeek, tee)
            }
            else -> UserInfoUtils.calculateWater(user.weightCurrent)
        }
    }
}
