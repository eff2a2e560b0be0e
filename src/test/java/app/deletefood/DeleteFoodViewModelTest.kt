package app.deletefood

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
import org.robolectric.Shadows.shadowOf
import repository.AllRepository
import usecase.UpsertCaloriesDailyUseCase
import usecase.UpsertListAmountFoodUseCase
import userinfo.save.UserInfoManager

/**
 * The delete screen's view model (the copy DeleteFoodFragment reads): it lists the selected
 * meal's foods, a confirmed delete with nothing picked deletes nothing, and one with a food
 * picked removes only it, so the totals drop.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteFoodViewModelTest {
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

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("timed out, last value ${read()}")
    }

    @Test
    fun deletesOnlyThePickedFood() {
        val today = AppUtils.startOfToday().timeInMillis
        val breakfast = LanmeTix.Breakfast(1f)
        runBlocking {
            UpsertCaloriesDailyUseCase(caloriesRepository)(CaloriesDaily(today, 2000, listOf(breakfast)))
            UpsertListAmountFoodUseCase(caloriesRepository)(today, breakfast, listOf(
                AmountFoodTemp(200f to "g", today, breakfast, food("egg")),
                AmountFoodTemp(100f to "g", today, breakfast, food("toast")),
            ))
            withTimeout(10_000) { allRepository.caloriesUsedSelected.first { it == 300.0 } }
        }
        allRepository.lanmeTixSelected.value = breakfast
        val vm = DeleteFoodViewModel(context, allRepository, UpsertListAmountFoodUseCase(caloriesRepository), UpsertCaloriesDailyUseCase(caloriesRepository))

        vm.onEvent(FoodConverters)
        val rows = await({ vm._foods.value }) { it.size == 2 }
        vm.onEvent(SaveWaterCoroutine)
        await({ allRepository.caloriesUsedSelected.value }) { it == 300.0 }

        vm.onEvent(AddOrRemoveFood(rows.first { it.mealWithAmounts.amounts[0].food.id == "egg" }))
        await({ vm._selectedFoods.value }) { it.size == 1 }
        vm.onEvent(SaveWaterCoroutine)

        await({ allRepository.caloriesUsedSelected.value }) { it == 100.0 }
        val left = await({ vm._foods.value }) { it.size == 1 }
        assertEquals("toast", left[0].mealWithAmounts.amounts[0].food.id)
    }
}
