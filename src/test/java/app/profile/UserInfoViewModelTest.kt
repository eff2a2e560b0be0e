package app.profile

import android.os.Looper
import androidx.room.Room
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalWaterRepository
import app.userinfo.UserInfoRepository
import app.userinfo.usecase.UserInfoRepositoryHolder
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.FoodAllergen
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB
import com.orhanobut.hawk.HawkTestInit
import data.dao.FoodDaoBundle
import data.dao.WaterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AllRepository
import userinfo.save.UserInfoManager

/** Style 2 of onboarding: the pages' answers give the plan, and the finish saves the profile. */
@RunWith(RobolectricTestRunner::class)
class UserInfoViewModelTest {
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
        UserInfoViewModel(context, allRepository, UserInfoRepositoryHolder(userInfoManager))
    }
    private val collectors = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun close() {
        collectors.cancel()
        allRepository.scope.cancel()
        userInfoManager.scope.cancel()
    }

    private fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (predicate(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("no matching value; last $value")
    }

    /** The value once it has stayed the same for half a second. */
    private fun <T> StateFlow<T>.settled(): T {
        var last = await { true }
        var same = 0
        while (same < 10) {
            Thread.sleep(50)
            val now = await { true }
            if (now == last) same++ else { last = now; same = 0 }
        }
        return last
    }

    private fun answer() {
        viewModel.onEvent(ChangeYear(1990))
        viewModel.onEvent(ChangeGender(UserGender.female))
        viewModel.onEvent(ChangeHeightCm(165.0))
        viewModel.onEvent(BmiEvent(70.0))
        viewModel.onDietEvent(SelectUserBelvoTo(UserBelvoTo.weightLoss))
        viewModel.onDietEvent(HeightDetail(60.0))
        viewModel.onDietEvent(SelectUserActivity(UserActivity.Active))
        viewModel.onDietEvent(SelectUserDietType(UserDietType.Vegan))
        viewModel.onDietEvent(SelectFoodAllergies(UserFoodAllergies.None))
    }

    @Test
    fun losingHalfAKiloAWeekTakes550CaloriesOffTheDay() {
        collectors.launch { viewModel.dailyTargetFlow.collect {} }
        answer()
        viewModel.heightFlow.await { it == 165.0 }
        viewModel.weightFlow.await { it == 70.0 }
        viewModel.activityLevelState.await { it != null }
        viewModel.dailyTargetFlow.await { it != null }
        val keep = viewModel.dailyTargetFlow.settled()!!.toInt()
        viewModel.onDietEvent(WeightDetail(-0.5))
        viewModel.dailyTargetFlow.await { it != null && it.toInt() != keep }
        val lose = viewModel.dailyTargetFlow.settled()!!.toInt()
        assertEquals(keep - 550, lose)
    }

    @Test
    fun theFinishSavesTheAnswersAndNothingWithoutAGoal() {
        viewModel.onAgeEvent(SubmitAgeEvent)
        Thread.sleep(500)
        assertTrue(allRepository.userInfoFlow.await { true }.isEmpty())

        answer()
        viewModel.onDietEvent(WeightDetail(-0.5))
        viewModel.stepState.await { it != null }
        viewModel.heightFlow.await { it == 165.0 }
        viewModel.weightFlow.await { it == 70.0 }
        viewModel.validationFlow.await { it == 60.0 }
        viewModel.onEvent(SubmitAgeEvent)
        val saved = allRepository.userInfoFlow.await { it.isNotEmpty() }.single()
        assertEquals(UserGender.female, saved.gender)
        assertEquals(165.0, saved.tallCurrent, 0.0)
        assertEquals(70.0, saved.weightCurrent, 0.0)
        assertEquals(60.0, saved.weightGoal, 0.0)
        assertEquals(UserActivity.Active, saved.activity)
        assertEquals(UserBelvoTo.weightLoss, saved.belvoTo)
        assertEquals(-0.5, saved.detailKgPerWeek, 0.0)
        assertEquals(UserDietType.Vegan, saved.dietType)
    }

    /** An allergen tapped twice is dropped again; none replaces every allergen picked. */
    @Test
    fun anAllergenTogglesAndNoneReplacesThem() {
        viewModel.onDietEvent(SelectFoodAllergies(FoodAllergen.NutAllergy))
        viewModel.onDietEvent(SelectFoodAllergies(FoodAllergen.GlutenAllergy))
        viewModel.onDietEvent(SelectFoodAllergies(FoodAllergen.NutAllergy))
        viewModel.stepState.await { it == UserFoodAllergies.Allergens(listOf(FoodAllergen.GlutenAllergy)) }
        viewModel.onDietEvent(SelectFoodAllergies(UserFoodAllergies.None))
        viewModel.stepState.await { it == UserFoodAllergies.None }
    }
}
