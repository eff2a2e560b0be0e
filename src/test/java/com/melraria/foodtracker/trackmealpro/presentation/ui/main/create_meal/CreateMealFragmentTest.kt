package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.addfood2.UpdateTopicFoodEvent
import app.calories2.CaloriesDailyRepository
import app.di.ApplicationComponent
import app.selection.ui.MealTag
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountMealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.MealFood
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.foodName
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.llIngredient
import data.dao.MealFoodRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Create meal from the main screen: a food picked on the detail screen joins the meal, and with a
 * name and a group "done" stores the meal and hands it back to add food.
 */
@RunWith(RobolectricTestRunner::class)
class CreateMealFragmentTest {

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val value = read()
            if (done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("timed out, last value ${read()}")
    }

    @After
    fun clear() {
        AddFoodDetailFragment.pendingArgs = null
        AddFoodFragment.pendingFood = null
    }

    @Test
    fun doneStoresTheMeal() {
        val app = RuntimeEnvironment.getApplication() as App
        val calories = (app.generatedComponent() as ApplicationComponent).binding1.get() as CaloriesDailyRepository
        val db = calories.localCaloriesDailyDataSource.amountFoodDao.database
        val rice = Food(
            "rice", 0, null, "rice", 2, 130f, null, null, null, null, null, null, null, null, null, null, null,
            null, null, listOf(1f to "g"), 1f to "g", false, null, 0, CreateFoodType.Normal,
        )
        runBlocking { db.foodDao().updateFood(rice) }
        AddFoodDetailFragment.pendingArgs = SelectedFood(
            MealWithAmounts(MealFood(0, "rice", 2), listOf(TotalAmountMealFood(AmountMealFood(0, 1f to "g", 150f, "rice"), rice))),
            MealTag, 150f, true, nameQuery = null, description = null, caloriesText = null,
        )

        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.navHostFragment.navController.navigate(R.id.createMealFragment)
        val host = await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is CreateMealFragment } as CreateMealFragment
        val pages = (host.firstLazy.value as NavHostFragment).childFragmentManager
        val overview = await({ pages.primaryNavigationFragment }) { it is CreateJalviLiaFragment } as CreateJalviLiaFragment
        await({ overview.viewModel.selectedFoods.value }) { it.size == 1 }

        overview.binding.foodName.setText("Lunch")
        overview.viewModel.onEvent(UpdateTopicFoodEvent(GroupFoodSelected.Mix.Vegetable(app, 2, true)))
        await({ overview.viewModel.isValid.value }) { it }
        AddFoodFragment.pendingFood = null
        overview.binding.llIngredient.performClick()

        val meal = await({ AddFoodFragment.pendingFood }) { it != null }!!.mealWithAmounts
        assertEquals("Lunch", meal.mealFood.title)
        val stored = runBlocking { MealFoodRepository(db.mealFoodDao()).getMealFoodById(meal.mealFood.idMealFood) }!!
        assertEquals(listOf("rice" to 150f), stored.amounts.map { it.food.id to it.amountMealFood.numberBuy })
    }
}
