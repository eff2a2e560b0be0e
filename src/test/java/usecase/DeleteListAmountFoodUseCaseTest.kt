package usecase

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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.AllRepository
import userinfo.save.UserInfoManager

/**
 * Deleting logged foods removes only the chosen rows of that day and meal; the day's totals drop
 * and its budget stays; nothing selected deletes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteListAmountFoodUseCaseTest {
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

    private fun food(id: String) = Food(
        id, 0, null, id, 1, 100f, null, null, null, null, null, null, null, null, null, null, null,
        null, null, listOf(1f to "g"), 1f to "g", false, null, 0, CreateFoodType.None,
    )

    @Test
    fun deletesOnlyTheChosenFoodsOfTheMealAndTotalsDrop(): Unit = runBlocking {
        val today = AppUtils.startOfToday().timeInMillis
        val breakfast = LanmeTix.Breakfast(0.5f)
        val lunch = LanmeTix.Lunch(0.5f)
        UpsertCaloriesDailyUseCase(caloriesRepository)(CaloriesDaily(today, 2000, listOf(breakfast, lunch)))
        val upsert = UpsertListAmountFoodUseCase(caloriesRepository)
        upsert(today, breakfast, listOf(
            AmountFoodTemp(200f to "g", today, breakfast, food("egg")),
            AmountFoodTemp(100f to "g", today, breakfast, food("toast")),
        ))
        upsert(today, lunch, listOf(AmountFoodTemp(300f to "g", today, lunch, food("rice"))))
        val day = withTimeout(10_000) { allRepository.caloriesDailySelected.first { it?.listTotalAmountFood?.size == 3 } }!!
        withTimeout(10_000) { allRepository.caloriesUsedSelected.first { it == 600.0 } }
        val egg = day.listTotalAmountFood.first { it.food.id == "egg" }.amountFood
        val rice = day.listTotalAmountFood.first { it.food.id == "rice" }.amountFood

        val delete = DeleteListAmountFoodUseCase(caloriesRepository)
        assertEquals(0, delete(today, breakfast, emptyList()))
        // A row of another meal passed along is kept.
        assertEquals(1, delete(today, breakfast, listOf(egg, rice)))

        val left = withTimeout(10_000) { allRepository.caloriesDailySelected.first { it?.listTotalAmountFood?.size == 2 } }!!
        assertEquals(setOf("toast", "rice"), left.listTotalAmountFood.map { it.food.id }.toSet())
        assertEquals(2000, left.caloriesDaily.caloriesBudget)
        withTimeout(10_000) { allRepository.caloriesUsedSelected.first { it == 400.0 } }
    }
}
