package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food

import android.content.Intent
import android.os.Looper
import app.calories2.CaloriesDailyRepository
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.AddFoodFragmentBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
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
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import testsupport.VisibleUi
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
import app.calories2.FoodPageViewModel
import app.network.FoodApiClient
import com.google.gson.Gson
import foodserver.FoodServer
import data.dao.FoodRepository as LocalFoodRepository
import app.food.data.FoodRepository as RemoteFoodRepository

/**
 * Job 9: on the add-food list, a keyword whose stored foods end the list asks the food server for
 * its next page of matches; they are stored and show in the list, each row under its own name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AddFoodServerSearchTest {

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
    fun theListEndFetchesTheKeywordsFoodsFromTheServer() {
        val app = RuntimeEnvironment.getApplication()
        val graph = (app as App).generatedComponent() as ApplicationComponent
        val calories = graph.binding1.get() as CaloriesDailyRepository
        val today = AppUtils.startOfToday().timeInMillis
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = today, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0, tallCurrent = 165.0,
            weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0, activity = UserActivity.Active,
            belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
            foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        val custard = Food(
            "custard", 0, null, "Egg custard", 1, 120f, null, null, null, null, null, null, null, null, null, null, null,
            null, null, listOf(1f to "g"), 100f to "g", false, null, 0, CreateFoodType.None,
        )
        runBlocking {
            UpsertCaloriesDailyUseCase(calories)(CaloriesDaily(today, 2000, listOf(LanmeTix.Breakfast(0.4f), LanmeTix.Lunch(0.6f))))
            calories.localCaloriesDailyDataSource.foodDao.updateFood(custard)
            calories.localCaloriesDailyDataSource.foodDao.updateFood(custard.copy(id = "oats", name = "Oats"))
        }
        val server = FoodServer.start(0)
        try {
            val database = calories.localCaloriesDailyDataSource.foodDao.database
            (graph.binding0.get() as AllRepository).dataSource = FoodPageViewModel(
                app,
                LocalFoodRepository(app, database.foodGroupDao(), database.foodDao(), Gson()),
                RemoteFoodRepository(app, FoodApiClient.create(app, server.baseUrl())),
            )
            val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            val home = await({ main.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is HomeFragment } as HomeFragment
            home.binding().breakfast.performClick()
            val screen = await({ main.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is AddFoodFragment } as AddFoodFragment
            val list = await({ (screen.breakfastMealLazy.value as NavHostFragment).childFragmentManager.primaryNavigationFragment }) { it is AddFoodAllFragment } as AddFoodAllFragment

            await({ list.adapter.itemCount }) { it == 2 }
            list.binding.inputField.setText("egg")
            val names = await({ list.adapter.snapshot().map { it?.mealWithAmounts?.amounts?.get(0)?.food?.name } }) { "Egg, whole, boiled" in it }
            assertTrue("Egg custard" in names)
            // Each row shows its own food's name (not the keyword); the field's clear button shows
            // while there is a keyword and empties it.
            val shown = await({ VisibleUi.texts(main) }) { "Egg, whole, boiled" in it && "Egg custard" in it }
            assertEquals(listOf("egg"), shown.filter { it.equals("egg", ignoreCase = true) })
            VisibleUi.tap(main, "Clear search")
            assertEquals("", list.binding.inputField.text.toString())
            await({ VisibleUi.texts(main) }) { "Clear search" !in it }
            // The list is back to every stored food (the fetched ones are stored now, so Oats may be
            // below the screen's end).
            await({ list.adapter.snapshot().map { it?.mealWithAmounts?.amounts?.get(0)?.food?.name } }) { "Oats" in it }
        } finally {
            server.stop()
        }
    }
}
