package r7

import androidx.room.Room
import app.calories2.CaloriesDailyRepository
import app.calories2.LocalMealFoodRepository
import app.calories2.LocalRecipeFoodRepository
import app.meal.CaloriesDailyConverters
import app.meal.MealFoodRepositories
import app.meal.MealRepositories
import app.selection.ui.MealTag
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import data.dao.FoodDaoBundle
import data.dao.MealFoodRepository
import data.dao.RecipeFoodRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Custom meals and recipes are stored with one amount per chosen food, linked by cross refs, and
 * an update replaces the stored amounts under the same id.
 */
@RunWith(RobolectricTestRunner::class)
class MealRecipeUseCasesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val calories = CaloriesDailyRepository(FoodDaoBundle(db.foodDao(), db.amountFoodDao(), db.amountFoodDao2()))
    private val meals = LocalMealFoodRepository(context, MealFoodRepository(db.mealFoodDao()))
    private val recipes = LocalRecipeFoodRepository(context, RecipeFoodRepository(db.recipeFoodDao()))
    private val group = GroupFoodSelected.Mix.Vegetable(context, 2, true)

    private fun food(id: String) = Food(
        id, 0, null, id, 2, 100f, null, null, null, null, null, null, null, null, null, null, null,
        null, null, listOf(50f to "piece", 1f to "g"), 50f to "piece", false, null, 0, CreateFoodType.Normal,
    )

    /** One chosen food as the pickers hand it over: a one-amount meal around the food. */
    private fun chosen(food: Food, number: Float) = SelectedFood(
        MealWithAmounts(MealFood(0, food.name, 2), listOf(TotalAmountMealFood(AmountMealFood(0, 1f to "g", number, food.id), food))),
        MealTag, number, true, nameQuery = null, description = null, caloriesText = null,
    )

    private fun foods(vararg ids: String) = ids.map { food(it) }.also { runBlocking { db.foodDao().updateFood(it) } }

    @Test
    fun mealIsStoredWithItsAmountsAndUpdatedInPlace() = runBlocking {
        val (rice, egg, tea) = foods("rice", "egg", "tea")
        val created = CreateMealFoodUseCase(MealRepositories(calories, meals, recipes))
            .createMeal(listOf(chosen(rice, 150f), chosen(egg, 60f)), "Lunch", group)!!

        assertEquals("Lunch", created.mealFood.title)
        assertEquals(2, created.mealFood.idGroup)
        assertEquals(listOf("rice" to 150f, "egg" to 60f), created.amounts.map { it.food.id to it.amountMealFood.numberBuy })

        val id = created.mealFood.idMealFood
        val updated = UpdateMealFoodUseCase(MealFoodRepositories(calories, meals))
            .updateMeal(listOf(chosen(tea, 200f)), id, "Tea", group)!!
        assertEquals(id, updated.mealFood.idMealFood)
        assertEquals("Tea", updated.mealFood.title)
        assertEquals(listOf("tea"), updated.amounts.map { it.food.id })
    }

    @Test
    fun recipeIsStoredWithEveryIngredientAndUpdatedInPlace() = runBlocking {
        val (flour, milk, sugar) = foods("flour", "milk", "sugar")
        val created = CreateRecipeFoodUseCase(CaloriesDailyConverters(calories, recipes))(
            mealSelector = listOf(chosen(flour, 200f), chosen(milk, 300f), chosen(sugar, 50f)),
            nameRecipe = "Pancakes", group = group, totalCalories = 4f,
        )!!
        assertEquals("Pancakes", created.recipeFood.title)
        assertEquals(4f, created.recipeFood.serving)
        assertEquals(setOf("flour", "milk", "sugar"), created.amounts.map { it.food.id }.toSet())

        val id = created.recipeFood.idRecipeFood
        val updated = UpdateRecipeFoodUseCase(MealRepositories(calories, meals, recipes))(
            mealSelector = listOf(chosen(milk, 100f)), idMeal = id, nameRecipe = "Milk", group = group, calories = 2f,
        )!!
        assertEquals(id, updated.recipeFood.idRecipeFood)
        assertEquals(listOf("milk"), updated.amounts.map { it.food.id })
    }
}
