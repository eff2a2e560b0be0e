package com.melraria.foodtracker.trackmealpro.presentation.ui.main.report

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import app.calories2.CaloriesDailyRepository
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import app.ui.binding.ChartLayoutBinding
import com.github.mikephil.charting.data.DataSet
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFoodTemp
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.calories_overview.CaloriesOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.weight_process.WeightProcessFragment
import app.ui.binding.ChartSummaryBinding
import chart.ChartEntry
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import usecase.UpsertCaloriesDailyUseCase
import usecase.UpsertListAmountFoodUseCase
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * Jobs 18 to 20: the report tab, reached from MainActivity's bottom bar, opens the calories
 * overview, whose daily chart holds the calories logged each day, and the weight progress, whose
 * daily chart holds the stored weights and whose weekly tab is for premium users only.
 */
@RunWith(RobolectricTestRunner::class)
class ReportFragmentTest {

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> screen(main: MainActivity): T? =
        main.navHostFragment.childFragmentManager.primaryNavigationFragment as T?

    @Test
    fun caloriesCardOpensTheOverviewWithTheDaysLogged() {
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
        val today = AppUtils.startOfToday().timeInMillis
        val yesterday = today - 86_400_000L
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = yesterday, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0, tallCurrent = 165.0,
            weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0, activity = UserActivity.Active,
            belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
            foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        val calories = graph.binding1.get() as CaloriesDailyRepository
        // 250 kcal per 100 g: 200 g yesterday, 300 g today.
        val food = Food(
            "oats", 0, null, "oats", 1, 250f, null, null, null, null, null, null, null, null, null, null, null,
            null, null, listOf(1f to "g"), 100f to "g", false, null, 0, CreateFoodType.Normal,
        )
        val lunch = LanmeTix.Lunch(1f)
        runBlocking {
            for ((date, grams) in listOf(yesterday to 200f, today to 300f)) {
                UpsertCaloriesDailyUseCase(calories)(CaloriesDaily(date, 2000, listOf(lunch)))
                UpsertListAmountFoodUseCase(calories)(date, lunch, listOf(AmountFoodTemp(grams to "g", date, lunch, food)))
            }
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        await { screen<Fragment>(main) != null }
        main.binding.report.performClick()
        await { screen<Fragment>(main) is ReportFragment }
        screen<ReportFragment>(main)!!.binding.calories.performClick()
        await { screen<Fragment>(main) is CaloriesOverviewFragment }
        val chart = (screen<CaloriesOverviewFragment>(main)!!.binding as ChartLayoutBinding).barChart
        await { chart.data != null }

        // The daily page: the last 30 days, today last.
        val bars = (chart.data!!.getDataSetByIndex(0) as DataSet<*>).values
        assertEquals(30, bars.size)
        assertEquals(listOf(500f, 750f), bars.takeLast(2).map { it.y })
    }

    @Test
    fun weightCardOpensTheStoredWeightsAndWeeklyIsForPremiumOnly() {
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
        val today = AppUtils.startOfToday().timeInMillis
        for ((date, kg) in listOf(today - 3 * 86_400_000L to 80.5, today to 79.0)) {
            (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
                date = date, yearBorn = 1990, gender = UserGender.male, tallStart = 175.0, tallCurrent = 175.0,
                weightStart = 82.0, weightCurrent = kg, weightGoal = 75.0, activity = UserActivity.Active,
                belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.5, dietType = UserDietType.Normal,
                foodAllergies = UserFoodAllergies.Allergens(emptyList()),
            ))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        await { screen<Fragment>(main) != null }
        main.binding.report.performClick()
        await { screen<Fragment>(main) is ReportFragment }
        screen<ReportFragment>(main)!!.binding.weight.performClick()
        await { screen<Fragment>(main) is WeightProcessFragment }
        val binding = screen<WeightProcessFragment>(main)!!.binding as ChartSummaryBinding
        await { binding.barChart.data != null }

        // The daily page: each day's weight, carried forward from the last one stored.
        val bars = (binding.barChart.data!!.getDataSetByIndex(0) as DataSet<*>).values.map { it as ChartEntry }
        assertEquals(listOf(80.5f, 80.5f, 80.5f, 79f), bars.takeLast(4).map { it.value })

        // A free user's weekly tab opens the paywall instead.
        binding.weekly.performClick()
        await { screen<Fragment>(main) !is WeightProcessFragment }
        assertEquals(R.id.iapTheme1Fragment, main.navHostFragment.navController.currentDestination?.id)
    }
}
