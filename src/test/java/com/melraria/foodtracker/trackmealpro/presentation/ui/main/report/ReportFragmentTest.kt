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
import app.parcel.CalorieBarData
import java.util.Calendar
import chart.ChartEntry
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.github.mikephil.charting.highlight.Highlight
import com.orhanobut.hawk.Hawk
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.PaidStore
import testsupport.VisibleUi
import testsupport.withStore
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

    /** Saves a profile, logs [grams] of 250 kcal/100 g oats on each day given, and opens the calories overview. */
    private fun openCaloriesOverview(grams: Map<Long, Float>): Pair<MainActivity, ChartLayoutBinding> {
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
        val yesterday = AppUtils.startOfToday().timeInMillis - 86_400_000L
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = yesterday, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0, tallCurrent = 165.0,
            weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0, activity = UserActivity.Active,
            belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
            foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        val calories = graph.binding1.get() as CaloriesDailyRepository
        val food = Food(
            "oats", 0, null, "oats", 1, 250f, null, null, null, null, null, null, null, null, null, null, null,
            null, null, listOf(1f to "g"), 100f to "g", false, null, 0, CreateFoodType.Normal,
        )
        val lunch = LanmeTix.Lunch(1f)
        runBlocking {
            for ((date, grams) in grams) {
                UpsertCaloriesDailyUseCase(calories)(CaloriesDaily(date, 2000, listOf(lunch)))
                UpsertListAmountFoodUseCase(calories)(date, lunch, listOf(AmountFoodTemp(grams to "g", date, lunch, food)))
            }
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        await { screen<Fragment>(main) != null }
        VisibleUi.tap(main, "Report")
        VisibleUi.tap(main, "Calories overview")
        await { screen<Fragment>(main) is CaloriesOverviewFragment }
        val binding = screen<CaloriesOverviewFragment>(main)!!.binding as ChartLayoutBinding
        await { binding.barChart.data != null }
        return main to binding
    }

    private fun values(chart: com.github.mikephil.charting.charts.Chart<*>) = (chart.data!!.getDataSetByIndex(0) as DataSet<*>).values

    /** The candles of a weekly or monthly chart as (period offset, lowest day to highest day). */
    private fun candles(chart: com.github.mikephil.charting.charts.Chart<*>) =
        values(chart).map { (it as CalorieBarData).let { c -> c.monthIndex to (c.min to c.max) } }

    @Test
    fun caloriesCardOpensTheOverviewWithDailyWeeklyAndMonthlySumsAndPages() {
        val today = AppUtils.startOfToday()
        val day = 86_400_000L
        // Today (300 g = 750 kcal) and two days of last week (200 g = 500, 400 g = 1000 kcal).
        val lastWeek = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }.timeInMillis - 7 * day
        val grams = mapOf(lastWeek to 200f, lastWeek + day to 400f, today.timeInMillis to 300f)
        val kcal = grams.mapValues { it.value * 2.5f }
        val (main, binding) = openCaloriesOverview(grams)
        val charts = listOf("daily" to binding.barChart, "weekly" to binding.bottomCandleChart, "monthly" to binding.topCandleChart)
        fun shown() = charts.filter { VisibleUi.seen(it.second) }.map { it.first }
        assertTrue(VisibleUi.texts(main).containsAll(listOf("Back", "Daily", "Weekly", "Monthly", "Previous", "Next")))
        assertEquals(listOf("daily"), shown())

        // The daily page: the last 30 days, today last, each day's total.
        val bars = values(binding.barChart)
        assertEquals((-29..0).toList(), bars.map { it.x.toInt() })
        assertEquals(kcal.map { ((it.key - today.timeInMillis) / day).toInt() to it.value }, bars.filter { it.y > 0f }.map { it.x.toInt() to it.y })

        // Back shows the 30 days before, where nothing was logged; next comes back.
        VisibleUi.tap(main, "Previous")
        await { values(binding.barChart).first().x == -59f }
        assertEquals(true, values(binding.barChart).all { it.y == 0f } && binding.nextDaily.isEnabled)
        VisibleUi.tap(main, "Next")
        await { values(binding.barChart).first().x == -29f }
        assertEquals(false, binding.nextDaily.isEnabled)

        // The weekly page: six weeks, each the lowest and highest day's total.
        VisibleUi.tap(main, "Weekly")
        await { binding.bottomCandleChart.data != null }
        assertEquals(listOf("weekly"), shown())
        val zero = 0f to 0f
        assertEquals((-5..-2).map { it to zero } + listOf(-1 to (500f to 1000f), 0 to (750f to 750f)), candles(binding.bottomCandleChart))
        VisibleUi.tap(main, "Previous")
        await { candles(binding.bottomCandleChart).first().first == -11 }
        assertEquals((-11..-6).map { it to zero }, candles(binding.bottomCandleChart))
        VisibleUi.tap(main, "Next")
        await { candles(binding.bottomCandleChart).first().first == -5 }

        // The monthly page: six months, each the lowest and highest day's total.
        VisibleUi.tap(main, "Monthly")
        await { binding.topCandleChart.data != null }
        assertEquals(listOf("monthly"), shown())
        val month = { t: Long -> Calendar.getInstance().apply { timeInMillis = t }.let { it.get(Calendar.YEAR) * 12 + it.get(Calendar.MONTH) } }
        val byMonth = kcal.entries.groupBy { month(it.key) - month(today.timeInMillis) }
        assertEquals((-5..0).map { m -> m to (byMonth[m]?.let { d -> d.minOf { it.value } to d.maxOf { it.value } } ?: zero) }, candles(binding.topCandleChart))
        VisibleUi.tap(main, "Previous")
        await { candles(binding.topCandleChart).first().first == -11 }
        assertEquals(true, binding.nextMonthly.isEnabled)
        assertEquals(true, binding.layoutMonthly.isShown && !binding.layoutDaily.isShown)
        main.finish()
    }

    @Test
    fun caloriesOverviewWithNothingLoggedShowsZeroBarsOnAZeroToTenAxis() {
        val (_, binding) = openCaloriesOverview(emptyMap())
        // The code's empty state: thirty zero bars on a 0..10 axis, and six flat zero candles.
        assertEquals(List(30) { 0f }, values(binding.barChart).map { it.y })
        assertEquals(0f to 10f, binding.barChart.axisLeft.axisMinimum to binding.barChart.axisLeft.axisMaximum)
        binding.weekly.performClick()
        await { binding.bottomCandleChart.data != null }
        assertEquals((-5..0).map { it to (0f to 0f) }, candles(binding.bottomCandleChart))
    }

    /** Stores a weight of 80.5 kg three days ago and 79 kg today, and opens the weight progress. */
    private fun openWeightProgress(): Pair<MainActivity, ChartSummaryBinding> {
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
        VisibleUi.tap(main, "Report")
        VisibleUi.tap(main, "Weight progress")
        await { screen<Fragment>(main) is WeightProcessFragment }
        val binding = screen<WeightProcessFragment>(main)!!.binding as ChartSummaryBinding
        await { binding.barChart.data != null }
        return main to binding
    }

    @Test
    fun weightCardOpensTheStoredWeightsAndWeeklyIsForPremiumOnly() {
        val (main, binding) = openWeightProgress()

        // The daily page: each day's weight, carried forward from the last one stored.
        val bars = (binding.barChart.data!!.getDataSetByIndex(0) as DataSet<*>).values.map { it as ChartEntry }
        assertEquals(listOf(80.5f, 80.5f, 80.5f, 79f), bars.takeLast(4).map { it.value })

        // A free user's weekly tab opens the paywall instead.
        VisibleUi.tap(main, "Weekly")
        await { screen<Fragment>(main) !is WeightProcessFragment }
        assertEquals(R.id.iapTheme1Fragment, main.navHostFragment.navController.currentDestination?.id)

        // And so does the monthly tab.
        main.navHostFragment.navController.popBackStack()
        await { screen<Fragment>(main) is WeightProcessFragment }
        VisibleUi.tap(main, "Monthly")
        await { screen<Fragment>(main) !is WeightProcessFragment }
        assertEquals(R.id.iapTheme1Fragment, main.navHostFragment.navController.currentDestination?.id)
    }

    @Test
    fun aWeightPickedOnTheChartShowsInPoundsForAPoundsUserAsTheAxisDoes() {
        Hawk.put("WEIGHT_MODE_RECENT_NEW", WeightMode.LBS.value)
        try {
            val (_, binding) = openWeightProgress()
            // The bar of three days ago holds 80.5 kg: 177.5 lbs, on the axis and when picked.
            val bar = (binding.barChart.data!!.getDataSetByIndex(0) as DataSet<*>).values.map { it as ChartEntry }.first { it.dayId == -3 }
            assertEquals("177.5 lbs", binding.barChart.axisLeft.valueFormatter.getFormattedValue(bar.y))
            binding.barChart.onChartValueSelectedListener!!.onValueSelected(bar, Highlight(bar.x, 0))
            assertEquals("177.5 lbs", binding.valueSeven.text.toString())
        } finally {
            Hawk.delete("WEIGHT_MODE_RECENT_NEW")
        }
    }

    @Test
    fun theReportTabShowsItsCardsMoreAndPremiumAndEachLeadsOn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        await { screen<Fragment>(main) != null }
        VisibleUi.tap(main, "Report")
        assertTrue(VisibleUi.texts(main).toString(), VisibleUi.texts(main).containsAll(listOf("More", "Go Premium", "Weight progress", "Calories overview")))

        // Premium opens the paywall; more opens the settings.
        VisibleUi.tap(main, "Go Premium")
        assertEquals(R.id.iapTheme1Fragment, main.navHostFragment.navController.currentDestination?.id)
        main.onBackPressedDispatcher.onBackPressed()
        await { screen<Fragment>(main) is ReportFragment }
        VisibleUi.tap(main, "More")
        assertEquals(R.id.settingFragment, main.navHostFragment.navController.currentDestination?.id)
    }

    @Test
    fun eachWeightTabShowsItsOwnChartToAPaidUser() {
        // The app start's own check (unpaid) answers first; then a paid store set up here in the test.
        shadowOf(Looper.getMainLooper()).idle()
        withStore(PaidStore()) {
            AdsUtils.checkPremium(RuntimeEnvironment.getApplication())
            val (main, binding) = openWeightProgress()
            val charts = listOf("daily" to binding.barChart, "weekly" to binding.candleChartSecond, "monthly" to binding.candleChartFirst)
            fun shown() = charts.filter { VisibleUi.seen(it.second) }.map { it.first }
            assertTrue(VisibleUi.texts(main).containsAll(listOf("Back", "Daily", "Weekly", "Monthly", "Previous", "Next")))
            assertEquals(listOf("daily"), shown())
            VisibleUi.tap(main, "Weekly")
            assertEquals(listOf("weekly"), shown())
            VisibleUi.tap(main, "Monthly")
            assertEquals(listOf("monthly"), shown())
            VisibleUi.tap(main, "Daily")
            assertEquals(listOf("daily"), shown())
        }
    }
}
