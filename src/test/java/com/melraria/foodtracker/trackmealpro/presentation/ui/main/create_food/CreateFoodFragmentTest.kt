package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.room.withTransaction
import app.callables.CaloriesDailyUpdateBlock
import app.calories2.CaloriesDailyRepository
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.GroupFood
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AllRepository
import testsupport.VisibleUi
import userinfo.save.UserInfoManager
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Create food from add food's create menu, by what the screen shows: the name, a group from the
 * group drop-down (which opens the unit drop-down), a new unit through its name editor, the serving
 * size and calories, "Done" to the optional nutrients, "Done" again stores the food among the
 * user's own foods.
 */
@RunWith(RobolectricTestRunner::class)
class CreateFoodFragmentTest {

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val value = read()
            if (done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("timed out, last value ${read()}")
    }

    @After
    fun clear() {
        AddFoodFragment.pendingFood = null
    }

    @Test
    fun bothPagesDoneStoresTheFood() {
        val app = RuntimeEnvironment.getApplication() as App
        val graph = app.generatedComponent() as ApplicationComponent
        val repository = graph.binding0.get() as AllRepository
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0,
            tallCurrent = 165.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0, activity = UserActivity.Active,
            belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
            foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        // The groups a food can be put in (the menu the food server would give).
        val database = (graph.binding1.get() as CaloriesDailyRepository).localCaloriesDailyDataSource.foodDao.database
        runBlocking {
            database.withTransaction(CaloriesDailyUpdateBlock(7, database.foodGroupDao(),
                listOf(GroupFood(1, "Grain and pasta", "Rice", "us"), GroupFood(2, "Vegetable low calories", "Carrot", "us"))))
        }
        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        VisibleUi.settle(3000)
        // Home's add button, then the meal, opens add food; its create menu (add food's own
        // controls) opens the screen.
        VisibleUi.tap(activity, "Add food")
        VisibleUi.tap(activity, "Breakfast")
        val addFood = await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is AddFoodFragment } as AddFoodFragment
        val list = await({ (addFood.breakfastMealLazy.value as NavHostFragment).childFragmentManager.primaryNavigationFragment }) { it is AddFoodAllFragment } as AddFoodAllFragment
        VisibleUi.tap(activity, "Create")
        VisibleUi.tap(activity, "Create food")
        await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is CreateFoodFragment }
        VisibleUi.settle()

        VisibleUi.type(activity, "Name", "Soup")
        VisibleUi.tap(activity, "Choose a group")
        // Picking the group opens the unit drop-down; its "create new" row opens the name editor.
        VisibleUi.tap(activity, "Vegetables")
        VisibleUi.tap(activity, "Create new unit")
        VisibleUi.type(activity, "Unit name", "bowl")
        VisibleUi.tap(activity, "Add")
        VisibleUi.type(activity, "Serving size", "250")
        VisibleUi.type(activity, "Calories", "50")
        VisibleUi.tap(activity, "Done")

        // The optional nutrients, each field named by its nutrient, beside its unit.
        VisibleUi.type(activity, "Fiber", "5")
        VisibleUi.type(activity, "Potassium", "25")
        // A second click within a second of the first is ignored (a safe click).
        VisibleUi.settle(1500)
        VisibleUi.tap(activity, "Done")

        val watcher = CoroutineScope(Dispatchers.IO).launch { repository.listFoodCreate.collect {} }
        val mine = await({ repository.listFoodCreate.value }) { it.isNotEmpty() }
        watcher.cancel()
        assertEquals("Soup", mine.single().name)
        assertEquals(2, mine.single().idGroup)
        assertEquals(CreateFoodType.Normal, mine.single().createType)
        assertEquals("bowl", mine.single().units.first().second)
        assertEquals(20f, mine.single().calories)
        // Each optional nutrient is stored in its own field, per 100 of the serving
        assertEquals(2f, mine.single().fiber)
        assertEquals(10f, mine.single().potassiumK)
        assertEquals(0f, mine.single().cholesterol)
    }
}
