/*
 * Gathers the onboarding values held in the view model into a UserInfo and logs it through
 * SharedState. It then saves it with the suspend upsertUserInfoUseCase, so it must be called from
 * a coroutine. The timestamp is the start of today from AppUtils. Height and weight are each
 * passed twice, and diet type and allergies are fixed to Other and None.
 */
package app.calorie.tracking

import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import state.SharedState

internal class SaveUserInfo(
    private val viewModel: CalorieViewModel,
) {
    /**
     * Saves nothing if tall, weight, pendingMeal, selectedDate or pendingDate is unset. A missing
     * pendingAction defaults to 0, and then the weekly change is stored as 0.
     */
    suspend operator fun invoke() {
        val birthYearInput = viewModel.birthYearInput.value
        val genderInput = viewModel.genderInput.value
        val tall = viewModel.tall.value ?: return
        val weight = viewModel.weight.value ?: return
        val pendingMeal = viewModel.pendingMeal.value ?: return
        val stepInput = viewModel.selectedDate.value ?: return
        val pendingDate = viewModel.pendingDate.value ?: return
        val pendingAction = viewModel.pendingAction.value ?: 0
        // The change field is -(weight - pendingMeal) / pendingAction, so weight 80, pendingMeal
        // 74 and pendingAction 12 give -0.5. Maintain mode forces 0, which also prevents division
        // by zero.
        val userInfo = UserInfo(
            App.debugMode.run { AppUtils.startOfToday().timeInMillis },
            birthYearInput,
            genderInput,
            tall,
            tall,
            weight,
            weight,
            pendingMeal,
            stepInput,
            pendingDate,
            if (pendingDate.id == UserBelvoTo.weightMaintain.id || pendingAction == 0) 0.0 else -(weight - pendingMeal) / pendingAction,
            UserDietType.Other,
            UserFoodAllergies.None,
        )
        SharedState.instance.debug(userInfo.toString())
        // Runs only after the debug log, and only when every required value was present.
        viewModel.upsertUserInfoUseCase(userInfo)
    }
}
