package app.flow

import android.os.Looper
import androidx.room.Room
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalWaterRepository
import app.tracker.mealpage.AppUtils
import app.userinfo.UserInfoRepository
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFoodTemp
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB
import data.dao.FoodDaoBundle
import data.dao.WaterRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AllRepository
import usecase.DeleteListAmountFoodUseCase
import usecase.UpsertCaloriesDailyUseCase
import usecase.UpsertListAmountFoodUseCase
import userinfo.save.UserInfoManager

/**
 * The meal page's view model lists the selected meal's foods with the meal's totals, and the
 * totals follow when a logged food's amount is changed.
 */
@RunWith(RobolectricTestRunner::class)
class MyMealsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val userDb = Room.inMemoryDatabaseBuilder(context, UserDB::class.java).build()
    private val caloriesRepository = CaloriesDailyRepository(FoodDaoBundle(db.foodDao(), db.amountFoodDao(), db.amountFoodDao2()))
    private val userInfoManager = UserInfoManager(UserInfoRepository(userDb.getUserDao()))
    private val allRepository = AllRepository(caloriesRepository, LocalWaterRepository(WaterRepository(db.amountRecipeFoodDao())), userInfoManager)
    private val scope = MainScope()

    @After
    fun close() {
        scope.cancel()
        allRepository.scope.cancel()
        userInfoManager.scope.cancel()
    }

    // 200 kcal, 10 g carbohydrate and 5 mg sodium per 100 g.
    private fun food(id: String) = Food(
        id, 0, null, id, 1, 200f, null, null, 10f, null, null, null, null, null, null, null, null,
        5f, null, listOf(1f to "g"), 1f to "g", false, null, 0, CreateFoodType.None,
    )

    /** The latest value the flow gave, collected on the main looper the way the fragment does. */
    private fun <T> latest(flow: Flow<T>): () -> T? {
        var last: T? = null
        scope.launch { flow.collect { last = it } }
        return { last }
    }

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("timed out, last value ${read()}")
    }

    @Test
    fun listsTheMealsFoodsWithTotalsThatFollowAnEditedAmount() {
        val today = AppUtils.startOfToday().timeInMillis
        val lunch = LanmeTix.Lunch(0.25f)
        val egg = food("egg")
        runBlocking {
            UpsertCaloriesDailyUseCase(caloriesRepository)(CaloriesDaily(today, 2000, listOf(LanmeTix.Breakfast(0.5f), lunch)))
            UpsertListAmountFoodUseCase(caloriesRepository)(today, lunch, listOf(
                AmountFoodTemp(100f to "g", today, lunch, egg),
                AmountFoodTemp(50f to "g", today, lunch, food("toast")),
            ))
        }
        val viewModel = MyMealsViewModel(context, allRepository)
        val foods = latest(viewModel.selectedMealFlow)
        val used = latest(viewModel.lanmeTixStateFlow)
        val carbs = latest(viewModel.breakfastFlow)
        val sodium = latest(viewModel.dinnerFlow)
        viewModel.handleEvent(SetMealSelected(lunch))

        val listed = await(foods) { it?.size == 2 }!!
        assertEquals(setOf("egg" to 200f, "toast" to 100f), listed.map { it.food.id to it.caloriesBuy }.toSet())
        assertEquals(300, await(used) { it == 300 })
        assertEquals("15 g", await(carbs) { it == "15 g" })
        assertEquals("7.5 mg", await(sodium) { it == "7.5 mg" })

        // The editor saves a meal by replacing its rows: the egg now weighs 200 g.
        runBlocking {
            val rows = allRepository.selectedDayFoodsFlow.value!!.listTotalAmountFood.map { it.amountFood }
            DeleteListAmountFoodUseCase(caloriesRepository)(today, lunch, rows.filter { it.idFood == "egg" })
            UpsertListAmountFoodUseCase(caloriesRepository)(today, lunch, listOf(AmountFoodTemp(200f to "g", today, lunch, egg)))
        }
        assertEquals(500, await(used) { it == 500 })
        assertEquals("25 g", await(carbs) { it == "25 g" })
        assertEquals(0, await(latest(viewModel.mealsStateFlow)) { it == 0 })
    }
}
