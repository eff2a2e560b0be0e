package usecase

import androidx.room.Room
import androidx.room.withTransaction
import app.callables.CaloriesDailyUpdateBlock
import com.melraria.foodtracker.trackmealpro.domain.entity.food.GroupFood
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalWaterRepository
import app.userinfo.UserInfoRepository
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFoodTemp
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB
import data.dao.FoodDaoBundle
import data.dao.WaterRepository
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.AllRepository
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import userinfo.save.UserInfoManager

/**
 * Foods logged to a meal through the add-food use case come back in the add-food lists: the most
 * often logged, the last logged, and the user's own foods; and the tutorial check sees them.
 */
@RunWith(RobolectricTestRunner::class)
class UpsertListAmountFoodUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val userDb = Room.inMemoryDatabaseBuilder(context, UserDB::class.java).build()
    private val caloriesRepository = CaloriesDailyRepository(FoodDaoBundle(db.foodDao(), db.amountFoodDao(), db.amountFoodDao2()))
    private val userInfoManager = UserInfoManager(UserInfoRepository(userDb.getUserDao()))
    private val allRepository = AllRepository(caloriesRepository, LocalWaterRepository(WaterRepository(db.amountRecipeFoodDao())), userInfoManager)

    @After
    fun close() {
        allRepository.scope.cancel()
        userInfoManager.scope.cancel()
    }

    private fun food(id: String, type: CreateFoodType) = Food(
        id, 0, null, id, 1, 100f, null, null, null, null, null, null, null, null, null, null, null,
        null, null, listOf(50f to "piece", 1f to "g"), 50f to "piece", false, null, 0, type,
    )

    @Test
    fun loggedFoodsAreListedByCountAndByLastUse() = runBlocking {
        val upsert = UpsertListAmountFoodUseCase(caloriesRepository)
        val breakfast = LanmeTix.Breakfast(0.3f)
        val egg = food("egg", CreateFoodType.None)
        val toast = food("toast", CreateFoodType.Normal)
        assertFalse(allRepository.hasFoods())

        upsert(1_000L, breakfast, listOf(AmountFoodTemp(100f to "piece", 1_000L, breakfast, egg)))
        withTimeout(10_000) { allRepository.listFoodWithRecent.first { it.size == 1 } }
        upsert(2_000L, breakfast, listOf(AmountFoodTemp(50f to "piece", 2_000L, breakfast, egg)))
        withTimeout(10_000) { allRepository.listFoodWithFrequent.first { it.firstOrNull()?.numberBuy == 2 } }
        upsert(3_000L, breakfast, listOf(AmountFoodTemp(1f to "g", 3_000L, breakfast, toast)))

        val recent = withTimeout(10_000) { allRepository.listFoodWithRecent.first { it.size == 2 } }
        assertEquals(listOf("toast", "egg"), recent.map { it.id })
        val frequent = withTimeout(10_000) { allRepository.listFoodWithFrequent.first { it.size == 2 } }
        assertEquals(listOf("egg", "toast"), frequent.map { it.id })
        assertEquals(listOf("toast"), withTimeout(10_000) { allRepository.listFoodCreate.first { it.isNotEmpty() } }.map { it.id })
        assertTrue(allRepository.hasFoods())
    }

    @Test
    fun selectedMealsBudgetFollowsTheMealPicked(): Unit = runBlocking {
        val today = AppUtils.startOfToday().timeInMillis
        UpsertCaloriesDailyUseCase(caloriesRepository)(
            CaloriesDaily(today, 2000, listOf(LanmeTix.Breakfast(0.3f), LanmeTix.Lunch(0.4f), LanmeTix.Dinner(0.3f)))
        )
        withTimeout(10_000) { allRepository.caloriesBudgetEachMealSelected.first { it == 600 } }
        withTimeout(10_000) { allRepository.mealIdState.first { it == 0 } }
        allRepository.lanmeTixSelected.value = LanmeTix[3]
        withTimeout(10_000) { allRepository.caloriesBudgetEachMealSelected.first { it == 800 } }
        withTimeout(10_000) { allRepository.mealIdState.first { it == 1 } }
        allRepository.lanmeTixSelected.value = LanmeTix[2]
        withTimeout(10_000) { allRepository.caloriesBudgetEachMealSelected.first { it == 0 } }
        // The day has no breakfast snack: adding to it is dropped.
        withTimeout(10_000) { allRepository.mealIdState.first { it == null } }
    }

    @Test
    fun searchListsOnlyStoredFoodsWhoseNameHoldsTheKeyword(): Unit = runBlocking {
        db.foodDao().updateFood(listOf(food("Boiled egg", CreateFoodType.None), food("Toast", CreateFoodType.None), food("Egg salad", CreateFoodType.Recipe)))
        allRepository.queryState.value = "egg"
        val found = withTimeout(10_000) { allRepository.queryResultState.first { it.isNotEmpty() } }
        assertEquals(listOf("Boiled egg"), found.map { it.name })
        allRepository.queryState.value = "pizza"
        withTimeout(10_000) { allRepository.queryResultState.first { it.isEmpty() } }
    }

    @Test
    fun menuGroupsComeWithTheirStoredFoods(): Unit = runBlocking {
        val groups = db.foodGroupDao()
        db.withTransaction(CaloriesDailyUpdateBlock(7, groups, listOf(GroupFood(1, "Eggs", "Eggs", "us"), GroupFood(2, "Bread", "Bread", "us"), food("egg", CreateFoodType.None))))
        val menu = withTimeout(10_000) { allRepository.foods.first { it.size == 2 } }
        assertEquals(listOf("egg"), menu.first { it.groupFood.id == 1 }.listFood.map { it.id })
        assertEquals(emptyList<Food>(), menu.first { it.groupFood.id == 2 }.listFood)
    }
}
