package app.createrecipe

import android.os.Looper
import androidx.room.Room
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalMealFoodRepository
import app.calories2.LocalRecipeFoodRepository
import app.calories2.LocalWaterRepository
import app.meal.CaloriesDailyConverters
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
import r7.CreateRecipeFoodUseCase
import r7.UpdateRecipeFoodUseCase
import repository.AllRepository
import userinfo.save.UserInfoManager

/**
 * Create recipe through its events: three ingredients, a group and 4 servings are stored as a
 * recipe, the totals coming from the sum functions; without servings it is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CreateRecipeViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val userDb = Room.inMemoryDatabaseBuilder(context, UserDB::class.java).build()
    private val calories = CaloriesDailyRepository(FoodDaoBundle(db.foodDao(), db.amountFoodDao(), db.amountFoodDao2()))
    private val userInfoManager = UserInfoManager(UserInfoRepository(userDb.getUserDao()))
    private val allRepository = AllRepository(calories, LocalWaterRepository(WaterRepository(db.amountRecipeFoodDao())), userInfoManager)
    private val meals = LocalMealFoodRepository(context, MealFoodRepository(db.mealFoodDao()))
    private val recipes = LocalRecipeFoodRepository(context, RecipeFoodRepository(db.recipeFoodDao()))
    private val viewModel = CreateRecipeViewModel(
        context, allRepository,
        CreateRecipeFoodUseCase(CaloriesDailyConverters(calories, recipes)),
        UpdateRecipeFoodUseCase(MealRepositories(calories, meals, recipes)),
        recipes,
    )

    /** What the recipe screens collect. */
    private val screen = CoroutineScope(Dispatchers.Main)
    private val messages = mutableListOf<String>()
    private val saved = mutableListOf<SelectedFood>()

    init {
        screen.launch { viewModel.uiEvents.collect { messages += it } }
        screen.launch { viewModel.navigationEvents.collect { saved += it } }
        screen.launch { viewModel.canSave.collect {} }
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

    private fun food(id: String, kcal: Float, protein: Float) = Food(
        id, 0, null, id, 2, kcal, null, protein, null, null, null, null, null, null, null, null, null,
        null, null, listOf(1f to "g"), 1f to "g", false, null, 0, CreateFoodType.Normal,
    ).also { runBlocking { db.foodDao().updateFood(it) } }

    /** An ingredient as the food detail screen hands it over: grams of one food. */
    private fun picked(food: Food, grams: Float) = SelectedFood(
        MealWithAmounts(MealFood(0, food.name, 2), listOf(TotalAmountMealFood(AmountMealFood(0, grams to "g", grams, food.id), food))),
        MealTag, grams, true, nameQuery = null, description = null, caloriesText = null,
    )

    private fun pickThreeIngredients() {
        viewModel.onEvent(AddFoodEvent(picked(food("flour", 364f, 10f), 200f)))
        viewModel.onEvent(AddFoodEvent(picked(food("milk", 42f, 3.4f), 300f)))
        viewModel.onEvent(AddFoodEvent(picked(food("egg", 155f, 13f), 100f)))
        idleUntil { viewModel.foodListState.value.size == 3 }
        viewModel.onEvent(UpdateTopicFoodEvent(GroupFoodSelected.Mix.Vegetable(context, 2, true)))
        viewModel.onEvent(UpdateNameFoodEvent("Pancakes"))
    }

    @Test
    fun recipeWithThreeIngredientsAndFourServingsIsStored() {
        pickThreeIngredients()
        viewModel.onEvent(UpdateServingSize(4.0))
        // 2 x 10 + 3 x 3.4 + 1 x 13 g of protein in all
        assertEquals(43.2f, viewModel.proteinSummary.run { idleUntil { value > 0f }; value }, 0.01f)
        idleUntil { viewModel.canSave.value }
        viewModel.onEvent(EmptyEvent)
        idleUntil { saved.isNotEmpty() }

        val recipe = runBlocking { RecipeFoodRepository(db.recipeFoodDao()).getRecipeFoodById(saved.single().mealWithAmounts.mealFood.idMealFood) }!!
        assertEquals("Pancakes", recipe.recipeFood.title)
        assertEquals(4f, recipe.recipeFood.serving)
        assertEquals(setOf("flour", "milk", "egg"), recipe.amounts.map { it.food.id }.toSet())
    }

    @Test
    fun recipeWithoutServingsIsRefused() {
        pickThreeIngredients()
        idleUntil { viewModel.canSave.value }
        viewModel.onEvent(EmptyEvent)
        idleUntil { messages.isNotEmpty() }
        assertEquals(listOf(context.getString(R.string.unknow_error)), messages)
        assertEquals(emptyList<SelectedFood>(), saved)
    }
}
