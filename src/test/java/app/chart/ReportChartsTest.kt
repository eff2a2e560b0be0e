package app.chart

import android.os.Looper
import androidx.room.Room
import app.calories.stats.WeeklyCalorieStats
import app.calories.stats.calorieChartLoader
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalWaterRepository
import app.tracker.mealpage.AppUtils
import app.userinfo.UserInfoRepository
import chart.ChartEntry
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountFood
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import data.dao.FoodDaoBundle
import data.dao.WaterRepository
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AllRepository
import userinfo.save.UserInfoManager

/**
 * The report charts' data: calories per week and per month from logged days, and the weight
 * history per day, with paging and the empty state.
 */
@RunWith(RobolectricTestRunner::class)
class ReportChartsTest {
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
    private val day = 86_400_000L

    @After
    fun close() {
        ui.cancel()
        allRepository.scope.cancel()
        userInfoManager.scope.cancel()
        // The in-memory databases are left open: closing one while a Room flow query still runs
        // on its executor can deadlock.
    }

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

    /** A logged day with one food of [calories] kcal per 100 g eaten in [grams] grams. */
    private fun loggedDay(date: Long, calories: Float, grams: Float): CaloriesDailyWithFood {
        val food = Food(
            "f$date", 0, null, "food", 1, calories, null, null, null, null, null, null, null, null, null, null, null,
            null, null, listOf(1f to "g"), 100f to "g", false, null, 0, CreateFoodType.Normal,
        )
        val lunch = LanmeTix.Lunch(1f)
        return CaloriesDailyWithFood(
            CaloriesDaily(date, 2000, listOf(lunch)),
            listOf(TotalAmountFood(AmountFood(grams to "g", date, lunch, food.id), food)),
        )
    }

    @Test
    fun weeklyAndMonthlyCandlesSpanTheLowestAndHighestDayOfEachPeriodAndPageBackInSixes() {
        val weekStart = Calendar.getInstance().apply {
            timeInMillis = AppUtils.startOfToday().timeInMillis
            set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        }.timeInMillis
        // Two days of this week (500 and 800 kcal) and two of the week before (300 and 1200 kcal).
        val days = listOf(
            loggedDay(weekStart - 7 * day, 100f, 300f),
            loggedDay(weekStart - 6 * day, 200f, 600f),
            loggedDay(weekStart, 250f, 200f),
            loggedDay(weekStart + day, 400f, 200f),
        )
        val (weeks, weekAxis) = WeeklyCalorieStats(days, selectedMode = 0)
        assertEquals((-5..0).toList(), weeks.map { it.monthIndex })
        assertEquals(500f to 800f, weeks[5].low to weeks[5].high)
        assertEquals(300f to 1200f, weeks[4].low to weeks[4].high)
        // Lowest non-zero low 300 rounds down a step to 290; highest high 1200 up to 1210.
        assertEquals(listOf(290, 1210), weekAxis)
        // The page before holds weeks -11..-6, none of them logged.
        val (earlier, earlierAxis) = WeeklyCalorieStats(days, selectedMode = -1)
        assertEquals((-11..-6).toList(), earlier.map { it.monthIndex })
        assertEquals(listOf(0f), earlier.map { it.high }.distinct())
        assertEquals(listOf(0, 10), earlierAxis)

        val monthStart = Calendar.getInstance().apply {
            timeInMillis = AppUtils.startOfToday().timeInMillis
            set(Calendar.DAY_OF_MONTH, 1)
        }.timeInMillis
        val (months, _) = calorieChartLoader(
            listOf(loggedDay(monthStart - day, 100f, 900f), loggedDay(monthStart, 100f, 400f), loggedDay(monthStart + day, 100f, 700f)),
            screenMode = 0,
        )
        assertEquals(400f to 700f, months[5].low to months[5].high)
        // The month before has a single day, drawn as a flat candle.
        assertEquals(900f to 900f, months[4].low to months[4].high)
    }

    @Test
    fun noLoggedDaysGiveSixEmptyCandlesOnAZeroToTenAxis() {
        val (weeks, axis) = WeeklyCalorieStats(emptyList(), selectedMode = 0)
        assertEquals(6, weeks.size)
        assertEquals(listOf(0f), weeks.flatMap { listOf(it.low, it.high) }.distinct())
        assertEquals(listOf(0, 10), axis)
    }

    @Test
    fun weightHistoryFillsTheDailyPageCarryingEachWeightForwardAndPagesBackThirtyDays() {
        val viewModel = WeightProcessViewModel(context, allRepository)
        // No weights yet: nothing for the chart.
        assertEquals(null, viewModel.dailyData.await { true })

        val today = AppUtils.startOfToday().timeInMillis
        listOf(today - 40 * day to 82.0, today - 3 * day to 80.5, today to 79.0).forEach { (date, kg) ->
            userInfoManager.saveUserInfo(
                UserInfo(
                    date = date, yearBorn = 1990, gender = UserGender.male, tallStart = 175.0, tallCurrent = 175.0,
                    weightStart = 82.0, weightCurrent = kg, weightGoal = 75.0, activity = UserActivity.Active,
                    belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.5, dietType = UserDietType.Normal,
                    foodAllergies = UserFoodAllergies.None,
                ),
            )
        }
        // The rows are written off the main thread: wait until all three are in.
        val (page, axis) = viewModel.dailyData.await { data ->
            data != null && data.first.last().y == 79f && data.first.any { (it as ChartEntry).dayId == -4 && it.y == 82f } &&
                data.first.any { (it as ChartEntry).dayId == -1 && it.y == 80.5f }
        }!!
        val bars = page.map { it as ChartEntry }
        assertEquals((-29..0).toList(), bars.map { it.dayId })
        // Before the weight of three days ago, the one of 40 days ago stands.
        assertEquals(82f, bars.first { it.dayId == -4 }.value)
        assertEquals(80.5f, bars.first { it.dayId == -1 }.value)
        // Lowest weight 79 rounds down to 70 and a step further, highest 82 up to 90.
        assertEquals(listOf(60, 90), axis)

        viewModel.onEvent(WeightEvent.OpenWeightPicker)
        val earlier = viewModel.dailyData.await { it != null && (it.first.first() as ChartEntry).dayId == -59 }!!
        // Days before the first weight are 0; from day -40 on, 82 kg.
        assertEquals(0f, earlier.first.first { (it as ChartEntry).dayId == -41 }.y)
        assertEquals(82f, earlier.first.last().y)
    }
}
