package app.addfood2

import android.os.Looper
import androidx.room.Room
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalMealFoodRepository
import app.calories2.LocalRecipeFoodRepository
import app.calories2.LocalWaterRepository
import app.meal.MealFoodRepositories
import app.meal.MealRepositories
import app.selection.ui.MealTag
import app.selection.ui.SelectedFood
import app.userinfo.UserInfoRepository
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import com.melraria.foodtracker.trackmealpro.user_info.data.local.db.UserDB
import data.dao.FoodDaoBundle
import data.dao.MealFoodRepository
import data.dao.RecipeFoodRepository
import data.dao.WaterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import r7.CreateMealFoodUseCase
import r7.UpdateMealFoodUseCase
import repository.AllRepository
import userinfo.save.UserInfoManager

/**
 * Create meal through the events its screens send: foods picked in the detail screen, a name and
 * a group, then "done" stores the meal and hands it back; without a name it is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CreateMealViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val userDb = Room.inMemoryDatabaseBuilder(context, UserDB::class.java).build()
    private val calories = CaloriesDailyRepository(FoodDaoBundle(db.foodDao(), db.amountFoodDao(), db.amountFoodDao2()))
    private val userInfoManager = UserInfoManager(UserInfoRepository(userDb.getUserDao()))
    private val allRepository = AllRepository(calories, LocalWaterRepository(WaterRepository(db.amountRecipeFoodDao())), userInfoManager)
    private val meals = LocalMealFoodRepository(context, MealFoodRepository(db.mealFoodDao()))
    private val recipes = LocalRecipeFoodRepository(context, RecipeFoodRepository(db.recipeFoodDao()))
    private val viewModel = AddFoodViewModel(
        context, allRepository,
        CreateMealFoodUseCase(MealRepositories(calories, meals, recipes)),
        UpdateMealFoodUseCase(MealFoodRepositories(calories, meals)),
        recipes,
    )

    /** What CreateMealFragment collects (ObserveCreateMealSuspend). */
    private val screen = CoroutineScope(Dispatchers.Main)
    private val messages = mutableListOf<String>()
    private val saved = mutableListOf<SelectedFood>()

    init {
        screen.launch { viewModel.effects.collect { messages += it } }
        screen.launch { viewModel.navigation.collect { saved += it } }
    }

    @After
    fun close() {
        screen.cancel()
        allRepository.scope.cancel()
        userInfoManager.scope.cancel()
    }

    private fun idleUntil(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out; messages $messages, saved $saved")
    }

    private fun food(id: String, kcal: Float) = Food(
        id, 0, null, id, 2, kcal, null, null, null, null, null, null, null, null, null, null, null,
        null, null, listOf(50f to "piece", 1f to "g"), 50f to "piece", false, null, 0, CreateFoodType.Normal,
    ).also { runBlocking { db.foodDao().updateFood(it) } }

    /** A food as the detail screen hands it over. */
    private fun picked(food: Food, grams: Float) = SelectedFood(
        MealWithAmounts(MealFood(0, food.name, 2), listOf(TotalAmountMealFood(AmountMealFood(0, 1f to "g", grams, food.id), food))),
        MealTag, grams, true, nameQuery = null, description = null, caloriesText = null,
    )

    private fun pickTwoFoods() {
        viewModel.onEvent(AddFoodEvent(picked(food("rice", 130f), 150f)))
        idleUntil { viewModel.selectedFoods.value.size == 1 }
        viewModel.onEvent(AddFoodEvent(picked(food("egg", 155f), 60f)))
        idleUntil { viewModel.selectedFoods.value.size == 2 }
        viewModel.onEvent(UpdateTopicFoodEvent(GroupFoodSelected.Mix.Vegetable(context, 2, true)))
    }

    @Test
    fun mealOfTwoFoodsIsStoredAndHandedBack() {
        pickTwoFoods()
        viewModel.onEvent(UpdateNameFoodEvent("Lunch"))
        idleUntil { viewModel.isValid.value }
        viewModel.onEvent(SaveMealEvent)
        idleUntil { saved.isNotEmpty() }

        val meal = saved.single().mealWithAmounts
        assertEquals("Lunch", meal.mealFood.title)
        assertEquals(listOf("egg" to 60f, "rice" to 150f), meal.amounts.map { it.food.id to it.amountMealFood.numberBuy }.sortedBy { it.first })
        val stored = runBlocking { MealFoodRepository(db.mealFoodDao()).getMealFoodById(meal.mealFood.idMealFood) }!!
        assertEquals(2, stored.amounts.size)
    }

    @Test
    fun mealWithoutNameIsRefused() {
        pickTwoFoods()
        viewModel.onEvent(SaveMealEvent)
        idleUntil { messages.isNotEmpty() }
        assertEquals(listOf(context.getString(R.string.all_meal_essay_afficher_error_no_meal)), messages)
        assertEquals(emptyList<SelectedFood>(), saved)
    }
}
