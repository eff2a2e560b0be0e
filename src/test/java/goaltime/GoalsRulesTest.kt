package goaltime

import android.os.Looper
import androidx.room.Room
import app.calories.ui.BelvoToViewModel
import app.calories.ui.SelectUserBelvoTo
import app.calories.ui.UpdateGoalEvent
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalWaterRepository
import app.height.ChangeTall
import app.height.ConfirmHeight
import app.height.StartingHeightViewModel
import app.model.WeekValueItem
import app.tracker.mealpage.AppUtils
import app.userinfo.UserInfoRepository
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.domain.entity.BelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.HealthyWeight
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.goals.GoalsFragmentVM
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import com.orhanobut.hawk.Hawk
import com.orhanobut.hawk.NoEncryption
import data.dao.FoodDaoBundle
import data.dao.WaterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AllRepository
import userinfo.save.UserInfoManager
import weight.ui.AppComponent
import weight.ui.ChangeWeight
import weight.ui.ChangeWeightMode
import weight.ui.WeightViewModel

/**
 * The goals tab and the screens it opens, on a profile stored through the app's own databases.
 */
@RunWith(RobolectricTestRunner::class)
class GoalsRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val userDb = Room.inMemoryDatabaseBuilder(context, UserDB::class.java).build()
    private val userInfoManager = UserInfoManager(UserInfoRepository(userDb.getUserDao()))
    private val allRepository = AllRepository(
        CaloriesDailyRepository(FoodDaoBundle(db.foodDao(), db.amountFoodDao(), db.amountFoodDao2())),
        LocalWaterRepository(WaterRepository(db.amountRecipeFoodDao())),
        userInfoManager,
    )
    private val ui = CoroutineScope(Dispatchers.Main)

    @Before
    fun setUp() {
        // As App does; setEncryption's parameter type is package-private in Hawk, hence reflection.
        val builder = Hawk.init(context)
        builder.javaClass.getMethod("setEncryption", Class.forName("com.orhanobut.hawk.Encryption")).invoke(builder, NoEncryption())
        builder.build()
    }

    @After
    fun close() {
        ui.cancel()
        allRepository.scope.cancel()
        userInfoManager.scope.cancel()
        // The in-memory databases are left open: closing one while a Room flow query still runs
        // on its executor can deadlock.
    }

    private fun storeProfile(tall: Double, weight: Double, belvoTo: UserBelvoTo) = userInfoManager.saveUserInfo(
        UserInfo(
            date = AppUtils.startOfToday().timeInMillis - 3 * 86_400_000L, yearBorn = 1990, gender = UserGender.male,
            tallStart = tall, tallCurrent = tall, weightStart = weight, weightCurrent = weight, weightGoal = 70.0,
            activity = UserActivity.Active, belvoTo = belvoTo, detailKgPerWeek = 0.5, dietType = UserDietType.Normal,
            foodAllergies = UserFoodAllergies.None,
        ),
    )

    /** Keeps the flow subscribed, as a screen would, and runs the main looper until [predicate] holds. */
    private fun <T> Flow<T>.await(predicate: (T) -> Boolean): T {
        val seen = ArrayList<T>()
        val job = ui.launch { collect { seen.add(it) } }
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (seen.isNotEmpty() && predicate(seen.last())) {
                job.cancel()
                return seen.last()
            }
            Thread.sleep(10)
        }
        fail("no matching value; last was ${seen.lastOrNull()}")
        throw AssertionError()
    }

    @Test
    fun switchingTheGoalFromLossToGainSavesItAndRaisesTheBudgetByTwiceTheWeeklyChange() {
        storeProfile(180.0, 80.0, UserBelvoTo.weightLoss)
        val goals = GoalsFragmentVM(context, allRepository)
        val lossBudget = goals.caloriesBudgetToday.await { it != null }!!
        // 35 ml per kg
        assertEquals(2800, goals.waterBudget.await { it != null })

        val mainGoal = BelvoToViewModel(context, allRepository)
        allRepository.bodyMetricsFlow.await { it != null }
        mainGoal.onEvent(SelectUserBelvoTo(UserBelvoTo.weightGain))
        // The chosen goal is marked before anything is saved.
        val marked = mainGoal.stateFlow.await { list -> list != null && list.single { it.isSelect }.userBelvoTo == UserBelvoTo.weightGain }!!
        assertEquals(3, marked.size)
        mainGoal.onEvent(UpdateGoalEvent)

        assertEquals(UserBelvoTo.weightGain, allRepository.userToday.await { it?.belvoTo == UserBelvoTo.weightGain }!!.belvoTo)
        val gainBudget = goals.caloriesBudgetToday.await { it != null && it != lossBudget }!!
        // 0.5 kg a week is 7700 / 7 * 0.5 = 550 kcal a day, taken off for loss and added for gain;
        // each budget is truncated on its own, so the difference may be off by one.
        assertEquals(1100.0, (gainBudget - lossBudget).toDouble(), 1.0)
    }

    @Test
    fun goalTimelineGivesTheHealthyRangeForTheHeightAndTheWeeklyChangeForThePickedWeeks() {
        storeProfile(170.0, 80.0, UserBelvoTo.weightLoss)
        val timeline = GoalTimeViewModel(context, allRepository)
        // BMI 18.5 to 24.9 at 1.70 m
        assertEquals(HealthyWeight(72.0, 53.5, 62.75), timeline.healthyWeightRange.await { it != null })
        // From 80 kg down to the healthy average: 17.25 kg x 7700 / 600 / 7 = 31.6 weeks.
        assertEquals(listOf(WeekValueItem(32, false)), timeline.weekOptions.await { it != null })

        timeline.onEvent(WeekSelected(32))
        assertEquals(listOf(WeekValueItem(32, true)), timeline.weekOptions.await { it?.firstOrNull()?.isSelected == true })
        val (mode, kg) = timeline.belvoToAndWeight.await { it != null && it.second != 0.0 }!!
        assertEquals(BelvoTo.LoseWeight(-600f, -600f), mode)
        assertEquals(32 * 7 * 600.0 / 7700, kg, 1e-9)
    }

    @Test
    fun startingHeightAndWeightAreSavedAndAWeightOutsideTheBoundsIsRefused() {
        storeProfile(170.0, 80.0, UserBelvoTo.weightLoss)
        val height = StartingHeightViewModel(context, allRepository)
        height.onEvent(ChangeTall("182"))
        height.tallStateFlow.await { it == 182.0 }
        height.onEvent(ConfirmHeight)
        val saved = allRepository.bodyMetricsFlow.await { it?.tallStart == 182.0 }!!
        assertEquals(182.0, saved.tallCurrent, 0.0)

        val weight = WeightViewModel(context, allRepository)
        weight.handleEvent(ChangeWeight("76.5"))
        weight.uiState.await { it == 76.5 }
        weight.handleEvent(AppComponent)
        assertEquals(76.5, allRepository.bodyMetricsFlow.await { it?.weightStart == 76.5 }!!.weightStart, 0.0)

        // Below 30 kg the stored current weight stands instead.
        weight.handleEvent(ChangeWeight("12"))
        weight.uiState.await { it == 80.0 }
        weight.handleEvent(AppComponent)
        assertEquals(80.0, allRepository.bodyMetricsFlow.await { it?.weightStart == 80.0 }!!.weightStart, 0.0)

        // In pounds, 176 lb is 79.8 kg, and an emptied field shows the stored 80 kg as it is.
        weight.handleEvent(ChangeWeightMode(WeightMode.LBS))
        weight.handleEvent(ChangeWeight("176"))
        weight.uiState.await { it == 79.8 }
        weight.handleEvent(ChangeWeight(""))
        weight.uiState.await { it == 80.0 }
    }
}
