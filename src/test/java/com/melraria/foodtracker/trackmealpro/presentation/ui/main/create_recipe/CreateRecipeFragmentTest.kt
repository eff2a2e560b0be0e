package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.calories2.CaloriesDailyRepository
import app.di.ApplicationComponent
import app.selection.ui.MealItemViewHolder
import app.selection.ui.NutrientItemViewHolder
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.recyclerView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.CreateRecipeOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import data.dao.RecipeFoodRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.VisibleUi
import androidx.room.withTransaction
import app.callables.CaloriesDailyUpdateBlock
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.food.GroupFood
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * Create recipe from add food's create menu, by what its screens show: three of the user's foods
 * added in the recipe's food picker (one raised a step), a name, a group from the drop-down and 4
 * servings; "Done" without servings is refused with a message, with them it stores the recipe, its
 * amounts and cross refs, and hands it back to add food. A recipe of glasses and scoops is totalled
 * from the grams those units weigh, in add food, in what is logged and on home.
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

    private val app = RuntimeEnvironment.getApplication() as App
    private val graph = app.generatedComponent() as ApplicationComponent
    private val calories = graph.binding1.get() as CaloriesDailyRepository
    private val db = calories.localCaloriesDailyDataSource.amountFoodDao.database
    private lateinit var activity: MainActivity
    private lateinit var addFood: AddFoodFragment
    private lateinit var host: CreateRecipeFragment
    private var remainingAtStart = 0

    /**
     * Stores [foods] (kcal and protein per 100 g, each with its units and recent amount), a user
     * and the recipe groups, starts the app and opens create recipe from breakfast's add food.
     */
    private fun openCreateRecipe(vararg foods: Food): androidx.fragment.app.FragmentManager {
        for (food in foods) runBlocking { db.foodDao().updateFood(food) }
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0,
            tallCurrent = 165.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0, activity = UserActivity.Active,
            belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
            foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        // The groups a recipe can be put in (the menu the food server would give).
        runBlocking {
            db.withTransaction(CaloriesDailyUpdateBlock(7, db.foodGroupDao(),
                listOf(GroupFood(1, "Grain and pasta", "Rice", "us"), GroupFood(2, "Vegetable low calories", "Carrot", "us"))))
        }

        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        VisibleUi.settle(3000)
        remainingAtStart = remaining()
        // Home's add button, then the meal, opens add food; its floating button's menu (add food's
        // own controls) opens the create screen.
        VisibleUi.tap(activity, "Add food")
        VisibleUi.tap(activity, "Breakfast")
        addFood = await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is AddFoodFragment } as AddFoodFragment
        await({ (addFood.breakfastMealLazy.value as NavHostFragment).childFragmentManager.primaryNavigationFragment }) { it is AddFoodAllFragment }
        VisibleUi.tap(activity, "Create")
        VisibleUi.tap(activity, "Create recipe")
        host = await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is CreateRecipeFragment } as CreateRecipeFragment
        val pages = (host.firstLazy.value as NavHostFragment).childFragmentManager
        await({ pages.primaryNavigationFragment }) { it is CreateRecipeOverviewFragment }
        VisibleUi.settle()
        return pages
    }

    private fun food(name: String, kcal: Float, protein: Float, units: List<Pair<Float, String>>, recent: Pair<Float, String>) = Food(
        name.lowercase(), 0, null, name, 2, kcal, null, protein, null, null, null, null, null, null, null, null, null,
        null, null, units, recent, false, null, 0, CreateFoodType.Normal,
    )

    /** The list's add row opens the picker; each food is found by name and added. */
    private fun pick(pages: androidx.fragment.app.FragmentManager, vararg names: String): AddFoodRecipeFragment {
        VisibleUi.tap(activity, "Add food")
        val picker = await({ pages.primaryNavigationFragment }) { it is AddFoodRecipeFragment } as AddFoodRecipeFragment
        for (name in names) {
            VisibleUi.type(activity, "Search foods", name.lowercase())
            await({ rows(picker).filterIsInstance<MealItemViewHolder>().firstOrNull { it.binding.nameView.text.toString() == name } }) { it != null }
            VisibleUi.settle()
            VisibleUi.tapIn(activity, name, "Add")
            await({ host.viewModel.foodListState.value.map { it.mealWithAmounts.amounts[0].food.name } }) { name in it }
        }
        return picker
    }

    @Test
    fun recipePickedInThePickerIsStoredPerServing() {
        val grams = listOf(1f to "g")
        val pages = openCreateRecipe(
            food("Flour", 364f, 10f, grams, 100f to "g"), food("Milk", 42f, 3.4f, grams, 100f to "g"), food("Egg", 155f, 13f, grams, 100f to "g"),
        )
        val overview = pages.primaryNavigationFragment
        val picker = pick(pages, "Flour", "Milk", "Egg")
        // The amount button of the milk row raises it a step, 100 g to 125 g.
        VisibleUi.type(activity, "Search foods", "milk")
        await({ rows(picker).filterIsInstance<NutrientItemViewHolder>().firstOrNull { it.binding.titleView.text.toString() == "Milk" } }) { it != null }
        VisibleUi.settle()
        VisibleUi.tapIn(activity, "Milk", "Amount")
        await({ host.viewModel.foodListState.value.first { it.mealWithAmounts.amounts[0].food.id == "milk" }.mealWithAmounts.amounts[0].amountMealFood.unitBuy.first }) { it == 125f }
        VisibleUi.tap(activity, "Back")
        await({ pages.primaryNavigationFragment }) { it === overview }
        VisibleUi.settle()

        VisibleUi.type(activity, "Name", "Pancakes")
        VisibleUi.tap(activity, "Choose a group")
        VisibleUi.tap(activity, "Vegetables")
        await({ host.viewModel.canSave.value }) { it }
        // Done without servings: refused with a message, nothing stored.
        VisibleUi.tap(activity, "Done")
        assertEquals(app.getString(R.string.unknow_error), await({ ShadowToast.getTextOfLatestToast() }) { it != null })
        assertEquals(null, AddFoodFragment.pendingFood)

        VisibleUi.type(activity, "Servings", "4")
        VisibleUi.tap(activity, "Done")
        val saved = await({ AddFoodFragment.pendingFood ?: addFood.addFoodViewModel.selectedItems.value.firstOrNull() }) { it != null }!!
        val recipe = runBlocking { RecipeFoodRepository(db.recipeFoodDao()).getRecipeFoodById(saved.mealWithAmounts.mealFood.idMealFood) }!!
        assertEquals("Pancakes", recipe.recipeFood.title)
        assertEquals(4f, recipe.recipeFood.serving)
        assertEquals(mapOf("flour" to 100f, "milk" to 125f, "egg" to 100f), recipe.amounts.associate { it.food.id to it.amountRecipeFood.unitBuy.first })
        // (364 + 1.25 x 42 + 155) / 4 kcal and (10 + 1.25 x 3.4 + 13) / 4 g of protein a serving
        assertEquals(142.875f, saved.caloriesBuy, 0.001f)
        assertEquals(27.25f, host.viewModel.proteinSummary.value, 0.001f)
    }

    /** Home's "N kcal remaining" as a number. */
    private fun remaining() = VisibleUi.texts(activity).single { it.endsWith(" kcal remaining") }.substringBefore(" ").toInt()

    @Test
    fun recipeOfGlassesAndScoopsLogsItsCaloriesPerServing() {
        val pages = openCreateRecipe(
            food("Oat drink", 46f, 1f, listOf(1f to "g", 250f to "glass"), 312.5f to "glass"),
            food("Buckwheat flour", 340f, 13f, listOf(1f to "g", 40f to "scoop"), 40f to "scoop"),
        )
        pick(pages, "Oat drink", "Buckwheat flour")
        VisibleUi.tap(activity, "Back")
        await({ pages.primaryNavigationFragment }) { it is CreateRecipeOverviewFragment }
        VisibleUi.settle()
        VisibleUi.type(activity, "Name", "Buckwheat crepes")
        VisibleUi.tap(activity, "Choose a group")
        VisibleUi.tap(activity, "Vegetables")
        VisibleUi.type(activity, "Servings", "3")
        VisibleUi.tap(activity, "Done")
        await({ addFood.addFoodViewModel.selectedItems.value.size }) { it == 1 }
        VisibleUi.settle()
        // 1 ¼ glass is 312.5 g and 1 scoop 40 g: (143.75 + 136) / 3 kcal a serving.
        assertTrue(VisibleUi.texts(activity).toString(), "93.3 kcal" in VisibleUi.texts(activity))
        // The amount button steps 1 serving up to 2: 1 ¼, 1 ⅓, 1 ½, 1 ⅔, 1 ¾, 2. The row keeps its
        // name, with the servings and calories on their own lines.
        VisibleUi.tap(activity, "Amount")
        assertTrue(VisibleUi.texts(activity).toString(), VisibleUi.texts(activity).windowed(3).contains(listOf("Buckwheat crepes", "1 ¼ serving", "116.6 kcal")))
        repeat(5) { VisibleUi.tap(activity, "Amount") }
        assertTrue(VisibleUi.texts(activity).toString(), VisibleUi.texts(activity).windowed(3).contains(listOf("Buckwheat crepes", "2  serving", "186.5 kcal")))
        VisibleUi.tap(activity, "Done")

        val today = AppUtils.startOfToday().timeInMillis
        val day = await({ runBlocking { calories.loadCaloriesDaily() }.firstOrNull { it.caloriesDaily.date == today } }) {
            it?.listTotalAmountFood?.size == 1
        }!!
        val logged = day.listTotalAmountFood.single()
        assertEquals(2f, logged.amountFood.unitBuy.first)
        assertEquals(93.25f, logged.food.calories!!, 0.001f)
        // (3.125 + 5.2) / 3 g of protein a serving
        assertEquals(2.775f, logged.food.protein!!, 0.001f)
        // The meal page, its editor, then home: 186.5 kcal eaten, shown as 187, off the day's budget.
        VisibleUi.tap(activity, "Back")
        VisibleUi.tap(activity, "Back", 3000)
        assertTrue(VisibleUi.texts(activity).toString(), "187" in VisibleUi.texts(activity))
        assertEquals(remainingAtStart - 187, remaining())
    }

}
