package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food

import android.content.Intent
import android.os.Looper
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.dialog.ConfirmExitAddFoodDialog
import app.calories2.CaloriesDailyRepository
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.AddFoodFragmentBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import kotlinx.coroutines.runBlocking
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.food.amount.add
import app.food.amount.etNumber
import app.food.amount.etNumberT
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import org.junit.After
import cache.CountCache
import com.orhanobut.hawk.Hawk
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.rate.RateDialogFragment
import org.junit.Assert.assertTrue
import ui.addfood.empty
import ui.addfood.emptySearch
import ui.addfood.tabAllDishes
import ui.addfood.tabMixDishes
import ui.addfood.tabOtherDishes
import ui.addfood.lineAllDishes
import ui.addfood.lineOtherDishes
import ui.addfood.rcvGroupFood
import androidx.room.withTransaction
import app.callables.CaloriesDailyUpdateBlock
import com.melraria.foodtracker.trackmealpro.domain.entity.food.GroupFood
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AllRepository
import userinfo.save.UserInfoManager
import usecase.UpsertCaloriesDailyUseCase
import java.time.Duration

/**
 * Job 8: home's breakfast button opens add food for breakfast (back with nothing picked asks first);
 * a keyword that matches nothing shows the list's empty state; a food found by its name is opened,
 * two of its slices are added, a second food is opened and added, and "done" stores both for today's
 * breakfast, writes the day, and (the 2nd add) the breakfast's meal page opens with the rate
 * prompt; back from it, home shows the breakfast's calories. The list's mode tabs: "All"
 * lists every stored food, "Other" the foods of the groups in which a food was logged, "Mix" the
 * menu's groups and the foods of the group opened there (the first, then a tapped one).
 */
@RunWith(RobolectricTestRunner::class)
class AddFoodFragmentTest {

    /** The hand-offs to and from the food detail are static. */
    @After
    fun clear() {
        AddFoodDetailFragment.pendingArgs = null
        AddFoodFragment.pendingFood = null
        CountCache.addFoodDoneCount = null
    }

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val value = read()
            if (done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("timed out, last value ${read()}")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun saveUser(graph: ApplicationComponent) = (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
        date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0,
        tallCurrent = 165.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0, activity = UserActivity.Active,
        belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
        foodAllergies = UserFoodAllergies.Allergens(emptyList()),
    ))

    @Test
    fun theTabsSwitchTheListedFoods() {
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
        saveUser(graph)
        val database = (graph.binding1.get() as CaloriesDailyRepository).localCaloriesDailyDataSource.foodDao.database
        // Rice was logged before (its group is "other"); apple was not; the soup is the user's own.
        val rice = Food(
            "rice", 0, null, "Rice", 1, 130f, null, null, null, null, null, null, null, null, null, null, null,
            null, null, listOf(1f to "g"), 100f to "g", false, 1L, 1, CreateFoodType.None,
        )
        val apple = rice.copy(id = "apple", name = "Apple", idGroup = 2, timeBuyRecent = null, numberBuy = 0)
        val soup = apple.copy(id = "soup", name = "My soup", idGroup = 0, createType = CreateFoodType.Normal)
        runBlocking {
            database.withTransaction(CaloriesDailyUpdateBlock(7, database.foodGroupDao(),
                listOf(GroupFood(1, "Grain and pasta", "Rice", "us"), GroupFood(2, "Beverages, Sweet, Baked, Fruit", "Fruit", "us"), rice, apple, soup)))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val home = await({ main.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is HomeFragment } as HomeFragment
        home.binding().breakfast.performClick()
        val screen = await({ main.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is AddFoodFragment } as AddFoodFragment
        val list = await({ (screen.breakfastMealLazy.value as NavHostFragment?)?.childFragmentManager?.primaryNavigationFragment?.takeIf { it.view != null } }) { it is AddFoodAllFragment } as AddFoodAllFragment
        fun shown() = list.adapter.snapshot().mapNotNull { it?.mealWithAmounts?.amounts?.get(0)?.food?.id }.toSet()

        await({ shown() }) { it == setOf("rice", "apple", "soup") }
        assertEquals(View.VISIBLE, list.binding.lineAllDishes.visibility)
        list.binding.tabOtherDishes.performClick()
        await({ shown() }) { it == setOf("rice") }
        assertTrue(list.binding.lineOtherDishes.visibility == View.VISIBLE && list.binding.lineAllDishes.visibility == View.INVISIBLE)
        // "Mix": the menu's groups, the first open; a tapped group lists its foods.
        list.binding.tabMixDishes.performClick()
        await({ shown() }) { it == setOf("rice") }
        val rows = await({ list.binding.rcvGroupFood.let { groups -> (0 until groups.childCount).map { groups.getChildAt(it) } } }) { it.size == 2 }
        rows.first { main.getString(R.string.caloTitle_drink) in texts(it) }.performClick()
        await({ shown() }) { it == setOf("apple") }
        list.binding.tabAllDishes.performClick()
        await({ shown() }) { it == setOf("rice", "apple", "soup") }
    }

    @Test
    fun twoFoodsOpenedAndAddedAreStoredForBreakfast() {
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
        val calories = graph.binding1.get() as CaloriesDailyRepository
        val today = AppUtils.startOfToday().timeInMillis
        saveUser(graph)
        val oats = Food(
            "oats", 0, null, "Oats", 1, 380f, null, null, null, null, null, null, null, null, null, null, null,
            null, null, listOf(1f to "g"), 40f to "g", false, null, 0, CreateFoodType.None,
        )
        val bread = oats.copy(id = "bread", name = "Bread", calories = 250f, units = listOf(30f to "slice", 1f to "g"), unitRecent = 30f to "slice")
        runBlocking {
            UpsertCaloriesDailyUseCase(calories)(CaloriesDaily(today, 2000, listOf(LanmeTix.Breakfast(0.4f), LanmeTix.Lunch(0.6f))))
            calories.localCaloriesDailyDataSource.foodDao.updateFood(oats)
            calories.localCaloriesDailyDataSource.foodDao.updateFood(bread)
        }

        Hawk.put("COUNT_ADD_FOOD_DONE", 1)
        CountCache.addFoodDoneCount = null
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val nav = main.navHostFragment.navController
        val home = await({ main.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is HomeFragment } as HomeFragment
        home.binding().breakfast.performClick()
        await({ nav.currentDestination?.id }) { it == R.id.addFoodFragment }
        val screen = main.navHostFragment.childFragmentManager.primaryNavigationFragment as AddFoodFragment
        val viewModel = screen.addFoodViewModel
        assertEquals(LanmeTix.Breakfast(0f).mode, viewModel.mealSource.value.mode)
        // Back with nothing picked asks first; "continue" stays.
        main.onBackPressedDispatcher.onBackPressed()
        val ask = await({ screen.childFragmentManager.fragments.filterIsInstance<ConfirmExitAddFoodDialog>().firstOrNull() }) { it != null }!!
        ask.binding.firstText.performClick()
        await({ ask.isAdded }) { !it }
        assertEquals(R.id.addFoodFragment, nav.currentDestination?.id)

        fun list() = await({
            val host = (main.navHostFragment.childFragmentManager.primaryNavigationFragment as? AddFoodFragment)?.breakfastMealLazy?.value as NavHostFragment?
            host?.childFragmentManager?.primaryNavigationFragment?.takeIf { it.view != null }
        }) { it is AddFoodAllFragment } as AddFoodAllFragment
        // A keyword that matches no food: the list's empty state, with its "nothing found".
        list().binding.inputField.setText("zzz")
        await({ list().binding.empty.visibility }) { it == View.VISIBLE }
        assertEquals(View.VISIBLE, list().binding.emptySearch.visibility)

        // Opens the food found (the food detail), sets the quantity if given, and adds it.
        fun openAndAdd(keyword: String, id: String, quantity: String?) {
            list().binding.inputField.setText(keyword)
            val row = await({ list().adapter.snapshot().indexOfFirst { it?.mealWithAmounts?.amounts?.get(0)?.food?.id == id } }) { it >= 0 }
            await({ list().binding.recyclerP.findViewHolderForAdapterPosition(row) }) { it != null }!!.itemView.performClick()
            val detail = await({ main.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is AddFoodDetailFragment } as AddFoodDetailFragment
            await({ detail.binding.etNumber.text.toString() }) { it.isNotEmpty() }
            if (quantity != null) detail.binding.etNumber.setText(quantity)
            detail.binding.add.performClick()
            await({ nav.currentDestination?.id }) { it == R.id.addFoodFragment }
        }
        openAndAdd("bread", "bread", "2")
        await({ viewModel.selectedItems.value }) { it.size == 1 }
        openAndAdd("oat", "oats", null)
        await({ viewModel.selectedItems.value }) { it.size == 2 }
        val done = (main.navHostFragment.childFragmentManager.primaryNavigationFragment as AddFoodFragment).binding as AddFoodFragmentBinding
        // The title names the meal; the panel sums the picked foods' calories.
        assertEquals("Breakfast", done.labelText.text.toString())
        await({ done.addFood.summaryText.text.toString() }) { it == "302 kcal" }
        assertTrue(main.supportFragmentManager.fragments.none { it is RateDialogFragment })
        done.bottomRow.performClick()

        // Two slices of bread (60 g, 150 kcal) and 40 g of oats (152 kcal) for today's breakfast.
        val day = await({ runBlocking { calories.loadCaloriesDaily() }.firstOrNull { it.caloriesDaily.date == today } }) {
            it?.listTotalAmountFood?.size == 2
        }!!
        assertEquals(2000, day.caloriesDaily.caloriesBudget)
        val breakfastMode = LanmeTix.Breakfast(0f).mode
        assertEquals(
            setOf(Triple("bread", 60f to "slice", breakfastMode), Triple("oats", 40f to "g", breakfastMode)),
            day.listTotalAmountFood.map { Triple(it.food.id, it.amountFood.unitBuy, it.amountFood.lanmeTix.mode) }.toSet(),
        )
        // Adding opens breakfast's meal page, and the 2nd add shows the rate prompt.
        await({ nav.currentDestination?.id }) { it == R.id.mealFragment }
        assertEquals(breakfastMode, nav.currentBackStackEntry!!.arguments!!.getParcelable<LanmeTix>("MEAL_MODE_KEY")!!.mode)
        assertEquals(2, Hawk.get<Int>("COUNT_ADD_FOOD_DONE"))
        await({ main.supportFragmentManager.fragments.filterIsInstance<RateDialogFragment>().firstOrNull() }) { it != null }!!.binding.close.performClick()
        // Under it is home (add food is gone), which shows the breakfast's 302 of its 800 kcal.
        assertEquals(R.id.fragment_profile, nav.previousBackStackEntry?.destination?.id)
        nav.popBackStack()
        val shown = await({ texts(main.window.decorView) }) { shown -> shown.any { "302" in it && "800" in it } }
        assertTrue(shown.toString(), shown.any { "302" in it && "800" in it })
    }
}
