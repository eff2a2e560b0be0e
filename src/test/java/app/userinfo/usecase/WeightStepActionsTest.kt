package app.userinfo.usecase

import app.di.AppDependencies
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import common.IndexedFactory
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import userinfo.save.UserInfoManager

/**
 * The home weight + and - on the graph's user info manager: each step moves today's weight by
 * 0.1, and a step that reaches the goal of a loss plan ends it in maintain.
 */
@RunWith(RobolectricTestRunner::class)
class WeightStepActionsTest {

    private val manager = (ApplicationComponentManager(IndexedFactory(RuntimeEnvironment.getApplication(), 12))
        .generatedComponent() as ApplicationComponent).binding21.get() as UserInfoManager
    private val today = AppUtils.startOfToday().timeInMillis

    private fun profile(weight: Double) = UserInfo(
        date = today, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0, tallCurrent = 165.0,
        weightStart = 72.0, weightCurrent = weight, weightGoal = 65.0, activity = UserActivity.Active,
        belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
        foodAllergies = UserFoodAllergies.Allergens(emptyList()),
    )

    /** Today's row once the manager's insert has landed with the given weight. */
    private fun todayRow(weight: Double): UserInfo {
        var row: UserInfo? = null
        for (i in 0 until 100) {
            row = manager.userInfoFlow.value.firstOrNull { it.date == today }
            if (row != null && Math.abs(row.weightCurrent - weight) < 1e-6) break
            Thread.sleep(20)
        }
        return row!!
    }

    @Test
    fun plusAndMinusStepTodaysWeightByATenth() {
        WeightIncreaseAction(profile(70.0), AppDependencies(manager), today)()
        assertEquals(70.1, todayRow(70.1).weightCurrent, 1e-6)

        WeightDecreaseAction(todayRow(70.1), AppDependencies(manager), today)()
        val row = todayRow(70.0)
        assertEquals(70.0, row.weightCurrent, 1e-6)
        assertEquals(UserBelvoTo.weightLoss, row.belvoTo)
    }

    @Test
    fun minusReachingTheGoalOfALossPlanSwitchesToMaintain() {
        WeightDecreaseAction(profile(65.05), AppDependencies(manager), today)()
        val row = todayRow(64.95)
        assertEquals(UserBelvoTo.weightMaintain, row.belvoTo)
        assertEquals(64.95, row.weightGoal, 1e-6)
        assertEquals(0.0, row.detailKgPerWeek, 1e-6)
    }
}
