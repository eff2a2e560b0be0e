package app.addfood.viewmodel

import androidx.room.Room
import app.calories2.LocalRecipeFoodRepository
import app.selection.ui.FoodItemType
import app.selection.ui.MealFoodSource
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.data.local.db.AppDatabase
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountRecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountRecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.RecipeFood
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations.RecipeWithAmounts
import data.dao.RecipeFoodRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A food's row in the add-food lists: its recent portion until it is chosen, then the portion
 * chosen, with the count as a whole number and a fraction sign; a chosen recipe's row counts its
 * chosen servings.
 */
@RunWith(RobolectricTestRunner::class)
class MealFoodItemBuilderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val builder = object : MealFoodItemBuilder(context, LocalRecipeFoodRepository(context, RecipeFoodRepository(db.recipeFoodDao()))) {}

    private val egg = Food(
        "egg", 0, null, "Egg, whole, boiled", 2, 155f, null, null, null, null, null, null, null, null, null,
        null, null, null, null, listOf(50f to "large egg", 1f to "g"), 100f to "large egg", false, null, 0,
    )

    @After
    fun close() = db.close()

    @Test
    fun rowShowsTheRecentPortionUntilChosenThenTheChosenOne() = runBlocking {
        val row = builder.buildFoodItem(egg, mutableListOf(), "")
        assertFalse(row.isSelected)
        assertEquals(FoodItemType, row.type)
        assertEquals(155f, row.caloriesBuy)
        assertEquals("2 large egg (100 g)", row.description1!!.replace(Regex(" +"), " "))
        assertEquals("155 kcal", row.description2)

        val chosen = SelectedFood(
            mealWithAmounts = MealWithAmounts(MealFood(0, egg.name, 0), listOf(TotalAmountMealFood(AmountMealFood(0, 75f to "large egg", 1.5f, egg.id), egg))),
            type = FoodItemType, caloriesBuy = 116.25f, isSelected = true,
            title = null, nameQuery = null, description1 = null, description2 = null,
        )
        val chosenRow = builder.buildFoodItem(egg, mutableListOf(chosen), "")
        assertTrue(chosenRow.isSelected)
        assertEquals("1 ½ large egg (75 g)", chosenRow.description1)
    }

    @Test
    fun aSavedMealCountsTheAmountsItStores() {
        // The meal keeps 50 g of egg; the egg's recent portion (100 g) does not count.
        val meal = MealWithAmounts(MealFood(0, "Egg snack", 0), listOf(TotalAmountMealFood(AmountMealFood(0, 50f to "g", 50f, egg.id), egg)))
        assertEquals(77.5f, builder.buildMealAmountItem(meal, mutableListOf(), "").caloriesBuy)
    }

    @Test
    fun aChosenRecipeCountsItsChosenPortions() {
        // Two servings of 200 g of egg make 155 kcal a serving; chosen twice, 310 kcal.
        val soup = RecipeWithAmounts(RecipeFood(7, "Egg soup", 1, 2f), listOf(TotalAmountRecipeFood(AmountRecipeFood(0, 200f to "g", 200f, egg.id), egg)))
        val row = builder.buildRecipeItem(soup, mutableListOf(), "")
        assertEquals(155f, row.caloriesBuy)
        val chosen = row.copy(type = MealFoodSource(2f), isSelected = true)
        assertEquals(310f, builder.buildRecipeItem(soup, mutableListOf(chosen), "").caloriesBuy)
    }
}
