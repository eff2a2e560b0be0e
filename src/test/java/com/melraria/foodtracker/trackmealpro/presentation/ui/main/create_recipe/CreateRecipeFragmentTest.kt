package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.calories2.CaloriesDailyRepository
import app.createrecipe.UpdateTopicFoodEvent
import app.di.ApplicationComponent
import app.selection.ui.MealItemViewHolder
import app.selection.ui.NutrientItemViewHolder
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.recyclerView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.CreateRecipeOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.edtServing
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.foodName
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import data.dao.RecipeFoodRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.addfood.createRecipe
import ui.addfood.showCreateFood
import java.time.Duration

/**
 * Create recipe from add food's create menu: three of the user's foods picked in the recipe's food picker
 * (one raised a step), 4 servings and a name; "done" without servings is refused with a message,
 * with them it stores the recipe, its amounts and cross refs, and hands it back to add food.
 */
@RunWith(RobolectricTestRunner::class)
class CreateRecipeFragmentTest {

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val value = read()
            if (done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("timed out, last value ${read()}")
    }

    /** The rows the picker's list shows. */
    private fun rows(picker: AddFoodRecipeFragment) = picker.binding.recyclerView.let { list ->
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }

    @After
    fun clear() {
        AddFoodFragment.pendingFood = null
    }

    @Test
    fun recipePickedInThePickerIsStoredPerServing() {
        val app = RuntimeEnvironment.getApplication() as App
        val calories = (app.generatedComponent() as ApplicationComponent).binding1.get() as CaloriesDailyRepository
        val db = calories.localCaloriesDailyDataSource.amountFoodDao.database
        // kcal and protein per 100 g
        for ((name, kcal, protein) in listOf(Triple("Flour", 364f, 10f), Triple("Milk", 42f, 3.4f), Triple("Egg", 155f, 13f))) {
            runBlocking { db.foodDao().updateFood(Food(
                name.lowercase(), 0, null, name, 2, kcal, null, protein, null, null, null, null, null, null, null, null, null,
                null, null, listOf(1f to "g"), 100f to "g", false, null, 0, CreateFoodType.Normal,
            )) }
        }

        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Home's breakfast button opens add food; its floating button's menu opens the create screen.
        (await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is HomeFragment } as HomeFragment).binding().breakfast.performClick()
        val addFood = await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is AddFoodFragment } as AddFoodFragment
        val list = await({ (addFood.breakfastMealLazy.value as NavHostFragment).childFragmentManager.primaryNavigationFragment }) { it is AddFoodAllFragment } as AddFoodAllFragment
        list.binding.showCreateFood.performClick()
        list.binding.createRecipe.performClick()
        val host = await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is CreateRecipeFragment } as CreateRecipeFragment
        val pages = (host.firstLazy.value as NavHostFragment).childFragmentManager
        val overview = await({ pages.primaryNavigationFragment }) { it is CreateRecipeOverviewFragment } as CreateRecipeOverviewFragment

        // The list's add row opens the picker; each food is found by name and added.
        await({ overview.binding.ingredientList.findViewHolderForAdapterPosition(0) }) { it != null }!!.itemView.performClick()
        val picker = await({ pages.primaryNavigationFragment }) { it is AddFoodRecipeFragment } as AddFoodRecipeFragment
        for (name in listOf("Flour", "Milk", "Egg")) {
            picker.binding.edtSearch.setText(name.lowercase())
            await({ rows(picker).filterIsInstance<MealItemViewHolder>().firstOrNull { it.binding.nameView.text.toString() == name } }) { it != null }!!
                .binding.selectionView.performClick()
            await({ host.viewModel.foodListState.value.map { it.mealWithAmounts.amounts[0].food.name } }) { name in it }
        }
        // The amount button of the milk row raises it a step, 100 g to 125 g.
        picker.binding.edtSearch.setText("milk")
        await({ rows(picker).filterIsInstance<NutrientItemViewHolder>().firstOrNull { it.binding.titleView.text.toString() == "Milk" } }) { it != null }!!
            .binding.amountView.performClick()
        await({ host.viewModel.foodListState.value.first { it.mealWithAmounts.amounts[0].food.id == "milk" }.mealWithAmounts.amounts[0].amountMealFood.unitBuy.first }) { it == 125f }
        picker.binding.back.performClick()
        await({ pages.primaryNavigationFragment }) { it === overview }

        host.viewModel.onEvent(UpdateTopicFoodEvent(GroupFoodSelected.Mix.Vegetable(app, 2, true)))
        await({ host.viewModel.canSave.value }) { it }
        overview.binding.foodName.setText("Pancakes")
        // Done without servings: refused with a message, nothing stored.
        overview.binding.fatLabel.performClick()
        assertEquals(app.getString(R.string.unknow_error), await({ ShadowToast.getTextOfLatestToast() }) { it != null })
        assertEquals(null, AddFoodFragment.pendingFood)

        overview.binding.edtServing.setText("4")
        overview.binding.fatLabel.performClick()
        val saved = await({ AddFoodFragment.pendingFood ?: addFood.addFoodViewModel.selectedItems.value.firstOrNull() }) { it != null }!!
        val recipe = runBlocking { RecipeFoodRepository(db.recipeFoodDao()).getRecipeFoodById(saved.mealWithAmounts.mealFood.idMealFood) }!!
        assertEquals("Pancakes", recipe.recipeFood.title)
        assertEquals(4f, recipe.recipeFood.serving)
        assertEquals(mapOf("flour" to 100f, "milk" to 125f, "egg" to 100f), recipe.amounts.associate { it.food.id to it.amountRecipeFood.unitBuy.first })
        // (364 + 1.25 x 42 + 155) / 4 kcal and (10 + 1.25 x 3.4 + 13) / 4 g of protein a serving
        assertEquals(142.875f, saved.caloriesBuy, 0.001f)
        assertEquals(27.25f, host.viewModel.proteinSummary.value, 0.001f)
    }
}
