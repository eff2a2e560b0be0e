package com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food

import android.os.Looper
import android.widget.TextView
import app.calories2.CaloriesDailyRepository
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFoodTemp
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import kotlinx.coroutines.runBlocking
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.dialog.DeleteFoodDialog
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.dialog.delete as confirmButton
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.EditFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.delete
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.MyMealsFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.edit
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import userinfo.save.UserInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AllRepository
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import android.content.Intent
import usecase.UpsertCaloriesDailyUseCase
import usecase.UpsertListAmountFoodUseCase
import java.time.Duration

/**
 * The delete screen, reached from home through the meal page and the editor, lists the meal's
 * logged foods; with nothing picked it offers no delete; a tap on a row picks that food (the count
 * shows, with the delete button), and a confirmed delete removes its row, the day's calories drop
 * and the screen returns home.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteFoodFragmentTest {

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
    fun listsTheMealsFoodsAndATapPicksOne() {
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
        val calories = graph.binding1.get() as CaloriesDailyRepository
        val today = AppUtils.startOfToday().timeInMillis
        val breakfast = LanmeTix.Breakfast(1f)
        fun food(id: String) = Food(
            id, 0, null, id, 1, 100f, null, null, null, null, null, null, null, null, null, null, null,
            null, null, listOf(1f to "g"), 1f to "g", false, null, 0, CreateFoodType.None,
        )
        runBlocking {
            UpsertCaloriesDailyUseCase(calories)(CaloriesDaily(today, 2000, listOf(breakfast)))
            UpsertListAmountFoodUseCase(calories)(today, breakfast, listOf(
                AmountFoodTemp(200f to "g", today, breakfast, food("egg")),
                AmountFoodTemp(100f to "g", today, breakfast, food("toast")),
            ))
        }
        val repository = graph.binding0.get() as AllRepository
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = today, yearBorn = 1990, gender = UserGender.female,
            tallStart = 172.0, tallCurrent = 172.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0,
            activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25,
            dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))

        // Home's calorie card → the breakfast page → its edit → the editor's delete.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = activity.navHostFragment
        fun <F> screen(type: Class<F>): F = type.cast(await({ host.childFragmentManager.primaryNavigationFragment }) { type.isInstance(it) })
        screen(HomeFragment::class.java).binding.layoutProgressCal.performClick()
        val page = screen(MyMealsFragment::class.java)
        await({ page.binding.edit.isShown }) { it }
        page.binding.sectionTwoLayout.performClick()
        screen(EditFoodFragment::class.java).binding.delete.performClick()
        val screen = screen(DeleteFoodFragment::class.java)
        val list = screen.binding.list
        await({ list.childCount }) { it == 2 }

        fun confirm() {
            screen.binding.delete.performClick()
            val dialog = await({ screen.childFragmentManager.fragments.filterIsInstance<DeleteFoodDialog>().firstOrNull() }) { it != null }!!
            dialog.binding.confirmButton.performClick()
        }
        // With nothing picked there is no delete to confirm.
        assertTrue(!screen.binding.delete.isShown)

        val egg = (0 until 2).map { list.getChildAt(it) }
            .first { row -> (row.findViewById<TextView>(com.melraria.foodtracker.trackmealpro.R.id.tvName)).text == "egg" }
        egg.performClick()
        val picked = await({ screen.viewModel._selectedFoods.value }) { it.size == 1 }
        assertEquals("egg", picked[0].mealWithAmounts.amounts[0].food.id)
        // The count of picks shows, and delete with it.
        await({ screen.binding.selectedCount.text.toString() }) { it == "1 selected" }
        assertTrue(screen.binding.delete.isShown)

        // Confirmed, the egg's row goes and the day's calories drop to the toast's 100 kcal,
        confirm()
        await({ repository.caloriesUsedSelected.value }) { it == 100.0 }
        val left = await({ screen.viewModel._foods.value }) { it.size == 1 }
        assertEquals("toast", left[0].mealWithAmounts.amounts[0].food.id)
        // and the screen leaves for home.
        await({ host.navController.currentDestination?.id }) { it == com.melraria.foodtracker.trackmealpro.R.id.fragment_profile }
    }
}
