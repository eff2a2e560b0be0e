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
 * a food typed in the search field is tapped and added, it is stored for today's breakfast, and the
 * screen goes home.
 */
@RunWith(RobolectricTestRunner::class)
class AddFoodFragmentTest {

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val value = read()
            if (done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("timed out, last value ${read()}")
    }

    @Test
    fun aFoodPickedForBreakfastIsStoredForBreakfast() {
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
        val calories = graph.binding1.get() as CaloriesDailyRepository
        val today = AppUtils.startOfToday().timeInMillis
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = today, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0, tallCurrent = 165.0,
            weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0, activity = UserActivity.Active,
            belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
            foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        val oats = Food(
            "oats", 0, null, "Oats", 1, 380f, null, null, null, null, null, null, null, null, null, null, null,
            null, null, listOf(1f to "g"), 40f to "g", false, null, 0, CreateFoodType.None,
        )
        runBlocking {
            UpsertCaloriesDailyUseCase(calories)(CaloriesDaily(today, 2000, listOf(LanmeTix.Breakfast(0.4f), LanmeTix.Lunch(0.6f))))
            calories.localCaloriesDailyDataSource.foodDao.updateFood(oats)
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val nav = main.navHostFragment.navController
        val home = await({ main.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is HomeFragment } as HomeFragment
        home.binding().breakfast.performClick()
        await({ nav.currentDestination?.id }) { it == R.id.addFoodFragment }
        val screen = main.navHostFragment.childFragmentManager.primaryNavigationFragment as AddFoodFragment
        val viewModel = screen.addFoodViewModel
        assertEquals(LanmeTix.Breakfast(0f).mode, viewModel.mealSource.value.mode)
        // The food list shows in the screen's own host.
        await({ screen.dinnerMealLazy.value.currentDestination?.id }) { it == R.id.nav_replace }
        // Back with nothing picked asks first; "continue" stays.
        main.onBackPressedDispatcher.onBackPressed()
        val ask = await({ screen.childFragmentManager.fragments.filterIsInstance<ConfirmExitAddFoodDialog>().firstOrNull() }) { it != null }!!
        ask.binding.firstText.performClick()
        await({ ask.isAdded }) { !it }
        assertEquals(R.id.addFoodFragment, nav.currentDestination?.id)

        // Typed in the list's search field, the row found is tapped, then the add row adds it to the meal.
        val list = await({ (screen.breakfastMealLazy.value as NavHostFragment).childFragmentManager.primaryNavigationFragment }) { it is AddFoodAllFragment } as AddFoodAllFragment
        list.binding.inputField.setText("oat")
        val row = await({ list.adapter.snapshot().indexOfFirst { it?.mealWithAmounts?.amounts?.get(0)?.food?.id == "oats" } }) { it >= 0 }
        await({ list.binding.recyclerP.findViewHolderForAdapterPosition(row) }) { it != null }!!.itemView.performClick()
        await({ viewModel.selectedItems.value }) { it.size == 1 }
        // The picked food shows in the panel's list as a nutrient row (40 g of oats).
        val picked = await({ (screen.binding as AddFoodFragmentBinding).addFood.recycler.findViewHolderForAdapterPosition(0) }) { it != null }!!
        assertEquals("152 kcal", picked.itemView.findViewById<android.widget.TextView>(R.id.description2View).text.toString())
        (screen.binding as AddFoodFragmentBinding).bottomRow.performClick()

        val repository = graph.binding0.get() as AllRepository
        val breakfast = await({ repository.mealDailySelected.value?.firstOrNull { it.meal is LanmeTix.Breakfast } }) {
            it?.listTotalAmountFood?.isNotEmpty() == true
        }!!
        assertEquals(listOf("oats"), breakfast.listTotalAmountFood.map { it.food.id })
        assertEquals(40f, breakfast.listTotalAmountFood[0].amountFood.unitBuy.first)
        // Adding leaves for home.
        await({ nav.currentDestination?.id }) { it == R.id.fragment_profile }
    }
}
