package com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food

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
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountFood
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB
import data.dao.FoodDaoBundle
import data.dao.WaterRepository
import deletefood.DeleteFoodClickEvent
import deletefood.DeleteFoodConfirmEvent
import deletefood.DeleteFoodItemEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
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
 * The delete screen's view model: it lists the selected meal's foods, a tap picks or unpicks one,
 * confirming deletes the picked foods only, and confirming with nothing picked deletes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteFoodFragmentVMTest {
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
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("timed out, last value ${read()}")
    }

    @Test
    fun deletesOnlyPickedFoodsAndNothingWhenNonePicked() {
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
        val vm = DeleteFoodFragmentVM(context, allRepository, UpsertListAmountFoodUseCase(caloriesRepository), UpsertCaloriesDailyUseCase(caloriesRepository))
        // Collecting keeps the whileSubscribed states running.
        val job = MainScope().launch { merge(vm.listFoodDelete, vm.listFoodDeleted).collect {} }

        vm.onEvent(DeleteFoodClickEvent)
        val rows = await({ vm.listFoodDelete.value as List<*>? }) { it?.size == 2 }!!
        vm.onEvent(DeleteFoodConfirmEvent)
        await({ allRepository.caloriesUsedSelected.value }) { it == 300.0 }

        val egg = rows.map { (it as Pair<*, *>).first as TotalAmountFood }.first { it.food.id == "egg" }
        vm.onEvent(DeleteFoodItemEvent(egg))
        vm.onEvent(DeleteFoodItemEvent(egg))
        vm.onEvent(DeleteFoodItemEvent(egg))
        await({ vm.listFoodDeleted.value as List<*>? }) { it == listOf(egg) }
        vm.onEvent(DeleteFoodConfirmEvent)

        await({ allRepository.caloriesUsedSelected.value }) { it == 100.0 }
        val left = await({ vm.listFoodDelete.value as List<*>? }) { it?.size == 1 }!!
        assertEquals("toast", ((left[0] as Pair<*, *>).first as TotalAmountFood).food.id)
        job.cancel()
    }
}
