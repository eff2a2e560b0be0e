package com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.calories2.CaloriesDailyRepository
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFoodTemp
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
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWYFragment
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
import testsupport.VisibleUi

/**
 * The meal page from home (the calorie card opens breakfast) with two logged foods: each food's
 * row and the meal's calories, carbs, protein and fat show; for an unpaid user the premium
 * nutrient rows are locked (their values under a blur) and a tap on one opens the paywall.
 */
@RunWith(RobolectricTestRunner::class)
class MyMealsFragmentTest {

    private val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    // Per 100 g: 150 kcal, 10 g fat, 12 g protein, 1 g carbohydrate.
    private fun food(id: String) = Food(
        id, 0, null, id, 1, 150f, 10f, 12f, 1f, null, null, null, null, null, null, null, null,
        null, null, listOf(1f to "g"), 1f to "g", false, null, 0, CreateFoodType.None,
    )

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheMealsFoodsAndTotalsAndLocksThePremiumRows() {
        val today = AppUtils.startOfToday().timeInMillis
        val breakfast = LanmeTix.Breakfast(1f)
        val calories = graph.binding1.get() as CaloriesDailyRepository
        runBlocking {
            UpsertCaloriesDailyUseCase(calories)(CaloriesDaily(today, 2000, listOf(breakfast)))
            UpsertListAmountFoodUseCase(calories)(today, breakfast, listOf(
                AmountFoodTemp(200f to "g", today, breakfast, food("egg")),
                AmountFoodTemp(100f to "g", today, breakfast, food("ham")),
            ))
        }
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = today, yearBorn = 1990, gender = UserGender.female,
            tallStart = 172.0, tallCurrent = 172.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0,
            activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25,
            dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        val home = main.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment
        home.binding.layoutProgressCal.performClick(); settle()
        val page = main.navHostFragment.childFragmentManager.primaryNavigationFragment as MyMealsFragment

        // Each food's row (egg 300 kcal for 200 g, ham 150 kcal for 100 g) and the meal's totals:
        // 450 kcal, carbs 3 g, protein 36 g, fat 30 g.
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("egg", "300 kcal", "ham", "150 kcal", "450 kcal", "3 g", "36 g", "30 g")))
        assertEquals(2, page.binding.listView.childCount)

        // Unpaid: the premium rows are locked, and a tap on one opens the paywall.
        assertTrue(page.binding.premiumSodium.isShown)
        assertTrue(!page.binding.sodiumUsed.isShown)
        // The other premium values (fiber, vitamins, minerals) lie under their blur, which covers them.
        for (blur in listOf(page.binding.blurFiber, page.binding.blurVitaminA, page.binding.blurCalcium, page.binding.blurZinc)) {
            val value = (blur.parent as ViewGroup).getChildAt(0)
            assertTrue("${blur.isShown} ${blur.width}x${blur.height} over ${value.width}x${value.height}", VisibleUi.seen(blur) && blur.width >= value.width && blur.height >= value.height)
        }
        page.binding.premiumSodium.performClick(); settle()
        val paywall = main.navHostFragment.childFragmentManager.primaryNavigationFragment
        assertTrue(paywall.toString(), paywall is IapPacketWYFragment)
        assertTrue(!AdsUtils.isPremium(main))
    }
}
