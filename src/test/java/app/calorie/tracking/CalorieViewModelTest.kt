package app.calorie.tracking

import android.os.Looper
import androidx.room.Room
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalWaterRepository
import app.model.WeekValueItem
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.domain.entity.ResultBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB
import app.userinfo.UserInfoRepository
import com.orhanobut.hawk.Hawk
import com.orhanobut.hawk.HawkTestInit
import data.dao.FoodDaoBundle
import data.dao.WaterRepository
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AllRepository
import usecase.UpsertUserInfoUseCase
import userinfo.save.UserInfoManager
import kotlin.math.roundToInt

/** Style 1 of onboarding: the answers of the steps give the target weight and the weeks to it. */
@RunWith(RobolectricTestRunner::class)
class CalorieViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val userDb = Room.inMemoryDatabaseBuilder(context, UserDB::class.java).build()
    private val userInfoManager = UserInfoManager(UserInfoRepository(userDb.getUserDao()))
    private val allRepository = AllRepository(
        CaloriesDailyRepository(FoodDaoBundle(db.foodDao(), db.amountFoodDao(), db.amountFoodDao2())),
        LocalWaterRepository(WaterRepository(db.amountRecipeFoodDao())),
        userInfoManager,
    )
    private val viewModel = run {
        HawkTestInit.init(context)
        CalorieViewModel(context, allRepository, UpsertUserInfoUseCase(userInfoManager))
    }

    @After
    fun close() {
        allRepository.scope.cancel()
        userInfoManager.scope.cancel()
    }

    /** The view model's flows run on the main looper; idles it until the value is there. */
    private fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (predicate(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("no matching value; last $value")
    }

    @Test
    fun losingWeightAimsAtTheMiddleOfTheHealthyRangeAtTheFirstWeekCount() {
        viewModel.onEvent(ChangeYearEvent(viewModel.birthYear.value - 12))
        viewModel.handleTallEvent(ChangeTall("170"))
        viewModel.handleWeightEvent(ChangeWeightMode(WeightMode.LBS))
        viewModel.handleWeightEvent(ChangeWeight("176"))

        // Until the user picks, the first activity level and the first goal (lose weight) stand
        assertEquals(UserActivity.Sedentary, viewModel.selectedDate.await { it != null })
        assertEquals(UserBelvoTo.weightLoss, viewModel.pendingDate.await { it != null })

        assertEquals(18 + 12, viewModel.age.await { it == 30 })

        // 176 lb is about 79.8 kg; the healthy range at 170 cm is 53.47..71.96 kg
        val kg = viewModel.weight.await { it != null }!!
        assertEquals(79.8, kg, 0.1)
        val healthy = viewModel.tallInCentimeters.await { it != null }!!
        val plan = viewModel.mealPlan.await { it is ResultBelvoTo.ChangeCalories } as ResultBelvoTo.ChangeCalories
        assertEquals(healthy.average, viewModel.pendingMeal.value!!, 0.0)
        val weeks = ((kg - healthy.average) * 7700 / 600 / 7).roundToInt()
        assertEquals(weeks, viewModel.pendingAction.await { it != null })
        assertTrue(plan.belvoTo.toString(), plan.listWeek.first == weeks)
        assertEquals(listOf(WeekValueItem(weeks, true)), viewModel.mealPlanAction.await { !it.isNullOrEmpty() })
        assertEquals("176", Hawk.get<String>("WEIGHT_RECENT_OLD"))
    }

    @Test
    fun theLosePlanTakesTheWeeklyLossOffTheDailyCaloriesAndSplitsTheBudget() {
        viewModel.handleTallEvent(ChangeTall("180"))
        viewModel.handleWeightEvent(ChangeWeight("100"))
        viewModel.weightActivityIdSource.value = UserActivity.Active
        viewModel.belvoToSource.value = UserBelvoTo.weightLoss

        val maintenance = viewModel.dailyCalories.await { it != null }!!
        val budget = viewModel.calorieGoal.await { it != null }!!
        val kgPerWeek = viewModel.detailKgPerWeek.value!!
        assertTrue(kgPerWeek < 0)
        assertEquals(maintenance + kgPerWeek * 7700 / 7, budget.toDouble(), 1.0)
        val pcf = viewModel.pcf.await { it != null }!!
        assertEquals(budget.toDouble(), pcf[3] * 4 + pcf[4] * 4 + pcf[5] * 9, 1.0)
    }

    @Test
    fun aLossUnderHalfAWeekIsSavedWithNoWeeklyChange() {
        // 62.8 kg is just above the middle of the healthy range at 170 cm (62.7 kg): 0 weeks.
        viewModel.handleTallEvent(ChangeTall("170"))
        viewModel.handleWeightEvent(ChangeWeight("62.8"))
        viewModel.belvoToSource.value = UserBelvoTo.weightLoss
        assertEquals(0, viewModel.pendingAction.await { it != null })

        runBlocking { SaveUserInfo(viewModel)() }
        assertEquals(0.0, userInfoManager.userInfoFlow.await { it.isNotEmpty() }.single().detailKgPerWeek, 0.0)
    }

    @Test
    fun keepingWeightTargetsTheCurrentWeight() {
        viewModel.handleWeightEvent(ChangeWeight("60"))
        viewModel.belvoToSource.value = UserBelvoTo.weightMaintain

        assertEquals(ResultBelvoTo.KeepCalories, viewModel.mealPlan.await { it != null })
        assertEquals(60.0, viewModel.pendingMeal.value!!, 0.0)
    }
}
