package com.melraria.foodtracker.trackmealpro.presentation.ui.main.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.calories2.CaloriesDailyRepository
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.google.android.material.datepicker.MaterialDatePicker
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFoodTemp
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import usecase.UpsertCaloriesDailyUseCase
import usecase.UpsertListAmountFoodUseCase
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * Job 5: the home tab, reached from MainActivity, shows the day's diary as logged: the meals'
 * eaten and budgeted calories and the ring's eaten and remaining calories; a tap on another day in the
 * date strip selects that day, and the date button opens the picker on it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homeShowsTheMealsLoggedToday() {
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
        val today = AppUtils.startOfToday().timeInMillis
        val calories = graph.binding1.get() as CaloriesDailyRepository
        fun food(id: String) = Food(
            id, 0, null, id, 1, 100f, null, null, null, null, null, null, null, null, null, null, null,
            null, null, listOf(1f to "g"), 1f to "g", false, null, 0, CreateFoodType.None,
        )
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = today, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0, tallCurrent = 165.0,
            weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0, activity = UserActivity.Active,
            belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
            foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        val breakfast = LanmeTix.Breakfast(0.4f)
        val lunch = LanmeTix.Lunch(0.6f)
        runBlocking {
            UpsertCaloriesDailyUseCase(calories)(CaloriesDaily(today, 2000, listOf(breakfast, lunch)))
            UpsertListAmountFoodUseCase(calories)(today, breakfast, listOf(AmountFoodTemp(200f to "g", today, breakfast, food("egg"))))
            UpsertListAmountFoodUseCase(calories)(today, lunch, listOf(AmountFoodTemp(150f to "g", today, lunch, food("rice"))))
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = texts(main.window.decorView)
            if (shown.any { "200" in it && "800" in it } && shown.any { "150" in it && "1200" in it }) break
            Thread.sleep(20)
        }
        // Breakfast: 200 of its 800 kcal; lunch: 150 of its 1200 kcal.
        assertTrue(shown.toString(), shown.any { "200" in it && "800" in it })
        assertTrue(shown.toString(), shown.any { "150" in it && "1200" in it })
        // The ring: the 350 kcal eaten and what is left of the day's 2000 kcal budget.
        assertTrue(shown.toString(), "350" in shown && "1650 kcal remaining" in shown)

        // A tap on the day before today in the date strip selects that day and heads the tab with it.
        val home = main.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment
        val strip = home.binding.calendarView
        val centre = strip.positionOfCenterItem
        (0 until strip.childCount).map { strip.getChildAt(it) }.single { strip.getChildAdapterPosition(it) == centre - 1 }.performClick()
        val yesterday = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault()).format(java.util.Date(today - 43_200_000L))
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = texts(main.window.decorView)
            if (yesterday in shown && "0" in shown) break
            Thread.sleep(20)
        }
        assertTrue(home.homeViewModel.selectedDateFlow.value.toString(), home.homeViewModel.selectedDateFlow.value in today - 86_400_000L until today)
        assertTrue(shown.toString(), yesterday in shown)
        // Nothing was logged that day: its diary is empty, 0 kcal eaten, none of today's meals.
        assertTrue(shown.toString(), "0" in shown && "350" !in shown && shown.none { "200" in it && "800" in it })

        // The date button opens the picker on that day; dismissed, it leaves that day chosen.
        val chosen = home.homeViewModel.selectedDateFlow.value
        home.binding.chooseDate.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val picker = home.childFragmentManager.findFragmentByTag("datePicker") as MaterialDatePicker<*>
        assertEquals(HomeFragment.toUtcMillis(chosen), picker.selection)
        picker.dismiss()
        for (i in 0 until 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(chosen, home.homeViewModel.selectedDateFlow.value)
    }
}
