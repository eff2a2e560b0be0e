package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.addfood.ReloadEvent
import app.calories2.FoodPageViewModel
import app.di.ApplicationComponent
import app.network.FoodApiClient
import app.tracker.mealpage.AppUtils
import com.google.gson.Gson
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import com.orhanobut.hawk.Hawk
import foodserver.FoodServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AllRepository
import userinfo.save.UserInfoManager
import java.time.Duration
import app.food.data.FoodRepository as RemoteFoodRepository
import data.dao.FoodRepository as LocalFoodRepository

/**
 * Job 9: the add-food list's reload (ReloadEvent; its button waits in the list's state views)
 * fetches the user's country menu from the food server into Room, and the next reload the first
 * page of foods of each of its groups, moving each group's page counter on.
 */
@RunWith(RobolectricTestRunner::class)
class AddFoodCountryMenuTest {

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
    fun theReloadCachesTheCountryMenuAndItsGroupsFirstFoods() {
        val app = RuntimeEnvironment.getApplication()
        val graph = (app as App).generatedComponent() as ApplicationComponent
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0,
            tallCurrent = 165.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0, activity = UserActivity.Active,
            belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
            foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        val server = FoodServer.start(0)
        try {
            val repository = graph.binding0.get() as AllRepository
            val database = repository.caloriesDailyRepository.localCaloriesDailyDataSource.foodDao.database
            repository.dataSource = FoodPageViewModel(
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

            list.addFoodViewModel.onEvent(ReloadEvent)
            val groups = await({ repository.countriesFlow.value }) { it.isNotEmpty() }
            assertEquals(setOf("US"), groups.map { it.groupFood.country }.toSet())

            list.addFoodViewModel.onEvent(ReloadEvent)
            await({ repository.countriesFlow.value }) { now -> now.all { it.listFood.isNotEmpty() } }
            assertEquals(2, Hawk.get("KEY_PAGE_FOOD_IN_MENU_${groups.first().groupFood.id}", 1))
        } finally {
            server.stop()
        }
    }
}
