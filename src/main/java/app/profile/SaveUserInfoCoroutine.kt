/*
 * Builds a UserInfo from the onboarding answers held in UserInfoViewModel flows and upserts it
 * through UpsertUserInfoUseCase. save reads each flow once at call time, so it must run after the
 * steps are answered.
 */
package app.profile

import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import usecase.UpsertUserInfoUseCase

class SaveUserInfoCoroutine(val viewModel: UserInfoViewModel) {

    suspend fun save() {

        val age: Int = viewModel.age.flow.value.toInt()
        val gender = viewModel.gender.flow.value
        val height: Double = viewModel.heightFlow.flow.value.toDouble()
        val currentWeight: Double = viewModel.weightFlow.flow.value.toDouble()
        val targetWeight: Double = viewModel.validationFlow.flow.value ?: currentWeight

        // A missing activity, goal, diet type or allergy selection ends save without writing
        // anything; a missing target weight falls back to the current weight and a missing fitness
        // goal to 0.0.
        val activity: UserActivity = viewModel.activityLevelState.flow.value ?: return
        val mode: UserBelvoTo = viewModel.goalState.flow.value ?: return
        val fitnessGoal : Double = viewModel.pendingFlow.flow.value ?: 0.0
        val dietType = viewModel.dietTypeState.flow.value?.userDietType ?: return
        val allergies = viewModel.stepState.flow.value ?: return
        val isHaveDiabetes : Boolean = App.debugMode
        val startDate : Long = AppUtils.startOfToday().timeInMillis

        // Height and current weight are each passed twice, and the start date is the start of
        // today in milliseconds.
        val userInfo : UserInfo = UserInfo(
            startDate,
            age,
            gender,
            height,
            height,
            currentWeight,
            currentWeight,
            targetWeight,
            activity,
            mode,
            fitnessGoal,
            dietType,
            allergies
        )

        // A new use case is built on each call around the view model's repository and invoked with
        // the record.
        UpsertUserInfoUseCase(viewModel.upsertUserInfoUC.userInfoRepository)(userInfo)
    }

}
