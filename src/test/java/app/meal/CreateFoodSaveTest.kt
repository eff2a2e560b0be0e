package app.meal

import androidx.room.Room
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalWaterRepository
import app.userinfo.UserInfoRepository
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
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
 * A food the user creates is stored as a Normal food per 100 of its amount, with its serving unit
 * and grams offered, and is listed among the user's own foods.
 */
@RunWith(RobolectricTestRunner::class)
class CreateFoodSaveTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val userDb = Room.inMemoryDatabaseBuilder(context, UserDB::class.java).build()
    private val calories = CaloriesDailyRepository(FoodDaoBundle(db.foodDao(), db.amountFoodDao(), db.amountFoodDao2()))
    private val userInfoManager = UserInfoManager(UserInfoRepository(userDb.getUserDao()))
    private val allRepository = AllRepository(calories, LocalWaterRepository(WaterRepository(db.amountRecipeFoodDao())), userInfoManager)

    @After
    fun close() {
        allRepository.scope.cancel()
        userInfoManager.scope.cancel()
    }

    @Test
    fun createdFoodIsListedAsTheUsersOwn() = runBlocking {
        val mix = GroupFoodSelected.Mix.Vegetable(context, 2, true)
        val values = DoubleArray(13) { 1.0 }
        val saved = NutrientPercentCalculator(calories).save(
            mix, 50.0, 250.0, values[0], values[1], values[2], values[3], values[4], values[5], values[6],
            values[7], values[8], values[9], values[10], values[11], values[12], "bowl", "Soup", CreateFoodType.Normal,
        )
        assertEquals(20f, saved.calories)
        assertEquals(listOf(250f to "bowl", 1f to "g"), saved.units)

        val mine = withTimeout(10_000) { allRepository.listFoodCreate.first { it.isNotEmpty() } }
        assertEquals(listOf("Soup"), mine.map { it.name })
        assertEquals(CreateFoodType.Normal, mine.single().createType)
        assertEquals(2, mine.single().idGroup)
    }
}
