package app.calories.ui2

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalWaterRepository
import app.di.ApplicationComponent
import app.di.ViewModelGraph
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFoodTemp
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils
import common.IndexedFactory
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import java.util.Calendar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import usecase.UpsertCaloriesDailyUseCase
import usecase.UpsertListAmountFoodUseCase
import userinfo.save.UserInfoManager
import water.WaterChoose

/**
 * The home view model built by the app's graph: the selected day's calories, meal rows and water,
 * another day chosen in the date strip, and a water cup removed.
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    private val component = ApplicationComponentManager(IndexedFactory(RuntimeEnvironment.getApplication(), 12))
        .generatedComponent() as ApplicationComponent
    private val vm = ViewModelGraph(component, SavedStateHandle()).resolve(HomeViewModel::class.java) as HomeViewModel
    private val today = AppUtils.startOfToday().timeInMillis

    private fun food(id: String) = Food(
        id, 0, null, id, 1, 100f, null, null, null, null, null, null, null, null, null, null, null,
        null, null, listOf(1f to "g"), 1f to "g", false, null, 0, CreateFoodType.None,
    )

    private fun saveProfile() = (component.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
        date = today, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0, tallCurrent = 165.0,
        weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0, activity = UserActivity.Active,
        belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
        foodAllergies = UserFoodAllergies.Allergens(emptyList()),
    ))

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("timed out, last value ${read()}")
    }

    @Test
    fun showsTheSelectedDaysDiaryAndWaterAndFollowsTheDateStrip() {
        val calories = component.binding1.get() as CaloriesDailyRepository
        val water = (component.binding25.get() as LocalWaterRepository).localWaterDataSource.waterDao
        saveProfile()
        val breakfast = LanmeTix.Breakfast(0.4f)
        val lunch = LanmeTix.Lunch(0.6f)
        runBlocking {
            UpsertCaloriesDailyUseCase(calories)(CaloriesDaily(today, 2000, listOf(breakfast, lunch)))
            UpsertListAmountFoodUseCase(calories)(today, breakfast, listOf(AmountFoodTemp(200f to "g", today, breakfast, food("egg"))))
            UpsertListAmountFoodUseCase(calories)(today, lunch, listOf(AmountFoodTemp(150f to "g", today, lunch, food("rice"))))
            water.insert(Water(dateDrink = today + 1000, ml = 250))
            water.insert(Water(dateDrink = today + 2000, ml = 300))
        }
        var eaten: Int? = null
        var left: Int? = null
        var cupRows: List<WaterChoose>? = null
        val scope = MainScope()
        scope.launch { merge(vm.recentMealsFlow, vm.waterMealFlow, vm.mealCaloriesFlow).collect {} }
        scope.launch { vm.goalFlow.collect { eaten = it } }
        scope.launch { vm.stepsFlow.collect { left = it } }
        scope.launch { vm.dailyCaloriesState.collect { cupRows = it } }

        // 200 g and 150 g of a 100 kcal/100 g food: 350 eaten of 2000, 1650 left.
        assertEquals(350 to 1650, await({ eaten to left }) { it == 350 to 1650 })
        val meals = await({ vm.recentMealsFlow.value }) { it?.size == 2 }!!
        assertEquals(listOf(200 to 800, 150 to 1200), meals.map { it.caloriesUsed to it.caloriesBudget })
        assertEquals("rice", meals[1].nameFoods)
        val used = await({ vm.mealCaloriesFlow.value }) { it == 550 }
        assertEquals(550, used)
        val goal = UserInfoUtils.calculateWater(70.0)
        assertEquals(minOf(100, Math.round(550f / goal * 100)), await({ vm.waterMealFlow.value }) { it != null })
        // Two cups and the add-water cup last.
        val cups = await({ cupRows }) { it?.size == 3 }!!
        assertEquals(null, cups[2].water)

        // A cup removed deletes its row.
        vm.handleEvent(RemoveWater(cups[0].water!!))
        assertEquals(300, await({ vm.mealCaloriesFlow.value }) { it == 300 })

        // Yesterday has no diary row and no water: an empty diary of the profile's meals.
        val yesterday = AppUtils.startOfToday().apply { add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis
        vm.handleEvent(ChooseDate(yesterday + 3_600_000L))
        assertEquals(yesterday, await({ vm.selectedDateFlow.value }) { it != today })
        assertEquals(0, await({ vm.recentMealsFlow.value?.sumOf { it.caloriesUsed } }) { it == 0 })
        assertEquals(0, await({ vm.mealCaloriesFlow.value }) { it == 0 })
        assertEquals(0, await({ eaten }) { it == 0 })
        scope.cancel()
    }

    @Test
    fun weightPlusAndMinusStepTheSelectedDaysProfile() {
        saveProfile()
        await({ vm.userInfoFlow.value?.weightCurrent }) { it == 70.0 }

        vm.handleEvent(UpdateWeightEvent)
        await({ vm.userInfoFlow.value!!.weightCurrent }) { Math.abs(it - 70.1) < 1e-6 }
        vm.handleEvent(ResetWeightEvent)
        val row = await({ vm.userInfoFlow.value!! }) { Math.abs(it.weightCurrent - 70.0) < 1e-6 }
        assertEquals(today, row.date)
    }
}
