package com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food

import android.os.Looper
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
import testsupport.VisibleUi

/**
 * The meal editor, reached from home's breakfast row through the meal page's "Edit", lists the
 * meal's logged foods; a row's add button steps that food up by one portion (100 g for grams, one
 * serving for a recipe), and "Save" writes it to AmountFood so the day's calories rise.
 */
@RunWith(RobolectricTestRunner::class)
class EditFoodFragmentTest {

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
    fun plusStepsTheFoodUpByAPortion() {
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
        val calories = graph.binding1.get() as CaloriesDailyRepository
        val today = AppUtils.startOfToday().timeInMillis
        val breakfast = LanmeTix.Breakfast(1f)
        val egg = Food(
            "egg", 0, null, "egg", 1, 100f, null, null, null, null, null, null, null, null, null, null, null,
            null, null, listOf(1f to "g"), 1f to "g", false, null, 0, CreateFoodType.None,
        )
        // A recipe is logged as its servings, with kcal a serving: 2 × 93.25.
        val crepes = Food(
            "crepes", 0, null, "Crepes", 1, 93.25f, null, null, null, null, null, null, null, null, null, null, null,
            null, null, listOf(2f to "servings"), 2f to "servings", false, null, 0, CreateFoodType.Recipe,
        )
        runBlocking {
            UpsertCaloriesDailyUseCase(calories)(CaloriesDaily(today, 2000, listOf(breakfast)))
            UpsertListAmountFoodUseCase(calories)(today, breakfast, listOf(
                AmountFoodTemp(200f to "g", today, breakfast, egg), AmountFoodTemp(2f to "servings", today, breakfast, crepes),
            ))
        }
        val repository = graph.binding0.get() as AllRepository
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = today, yearBorn = 1990, gender = UserGender.female,
            tallStart = 172.0, tallCurrent = 172.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0,
            activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25,
            dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))

        // Home's breakfast row opens the breakfast page, whose edit opens the editor.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = activity.navHostFragment
        await({ host.childFragmentManager.primaryNavigationFragment }) { it is HomeFragment }
        VisibleUi.settle()
        VisibleUi.tap(activity, "Breakfast")
        val page = await({ host.childFragmentManager.primaryNavigationFragment }) { it is MyMealsFragment } as MyMealsFragment
        await({ page.binding.edit.isShown }) { it }
        VisibleUi.tap(activity, "Edit")
        val screen = await({ host.childFragmentManager.primaryNavigationFragment }) { it is EditFoodFragment } as EditFoodFragment
        val list = screen.binding.list
        await({ list.childCount }) { it == 2 }
        VisibleUi.settle()
        assertTrue(VisibleUi.texts(activity).toString(), "2 servings" in VisibleUi.texts(activity))

        // The row's add button steps the food up by a portion.
        VisibleUi.tapIn(activity, "egg", "Add")
        await({ screen.viewModel.foodsFlow.value }) { it.single { r -> r.mealWithAmounts.amounts[0].food.id == "egg" }.mealWithAmounts.amounts[0].amountMealFood.unitBuy.first == 300f }
        // The recipe's add button adds one serving.
        VisibleUi.tapIn(activity, "Crepes", "Add")
        VisibleUi.settle()
        assertTrue(VisibleUi.texts(activity).toString(), "3 servings" in VisibleUi.texts(activity))

        // Save writes the 300 g and 3 servings to AmountFood, and the day's calories follow (100 kcal
        // per 100 g, 93.25 a serving).
        VisibleUi.tap(activity, "Save")
        await({ repository.caloriesUsedSelected.value }) { it == 579.75 }
        val logged = runBlocking { calories.loadCaloriesDaily() }.single { it.caloriesDaily.date == today }
        assertEquals(listOf(300f, 3f), logged.listTotalAmountFood.sortedBy { it.food.id != "egg" }.map { it.amountFood.unitBuy.first })
    }
}
