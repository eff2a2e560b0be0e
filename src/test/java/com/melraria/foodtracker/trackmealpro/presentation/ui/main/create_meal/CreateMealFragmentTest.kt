package com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.addfood2.UpdateTopicFoodEvent
import app.calories2.CaloriesDailyRepository
import app.ui.binding.AddFoodFragmentBinding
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
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.add_food_meal.AddFoodMealFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.foodName
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.llIngredient
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import data.dao.MealFoodRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testsupport.VisibleUi
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.room.withTransaction
import app.callables.CaloriesDailyUpdateBlock
import com.melraria.foodtracker.trackmealpro.domain.entity.food.GroupFood
import userinfo.save.UserInfoManager
import usecase.UpsertCaloriesDailyUseCase
import java.time.Duration

/**
 * Create meal from add food, by what its screens show: a name, a group from the drop-down, two
 * foods added in the food picker (its search narrows the rows), back to the overview and "Done"
 * store the meal, and the screen returns to add food with its foods, which add food's "done" logs
 * for breakfast. The next add food (lunch) offers the meal under "My foods" and to the search;
 * picked, its foods are logged for lunch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class CreateMealFragmentTest {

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

    private fun food(id: String, calories: Float) = Food(
        id, 0, null, id, 2, calories, null, null, null, null, null, null, null, null, null, null, null,
        null, null, listOf(1f to "g"), 150f to "g", false, null, 0, CreateFoodType.None,
    )

    @Test
    fun mealBuiltInThePickerIsStored() {
        val app = RuntimeEnvironment.getApplication() as App
        val graph = app.generatedComponent() as ApplicationComponent
        val calories = graph.binding1.get() as CaloriesDailyRepository
        val db = calories.localCaloriesDailyDataSource.amountFoodDao.database
        val today = AppUtils.startOfToday().timeInMillis
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = today, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0, tallCurrent = 165.0,
            weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0, activity = UserActivity.Active,
            belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
            foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        runBlocking {
            UpsertCaloriesDailyUseCase(calories)(CaloriesDaily(today, 2000, listOf(LanmeTix.Breakfast(0.4f), LanmeTix.Lunch(0.6f))))
            // The groups a meal can be put in (the menu the food server would give), and two foods.
            db.withTransaction(CaloriesDailyUpdateBlock(7, db.foodGroupDao(), listOf(
                GroupFood(1, "Grain and pasta", "Rice", "us"), GroupFood(2, "Vegetable low calories", "Beans", "us"),
                food("rice", 130f), food("beans", 120f),
            )))
        }

        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val nav = activity.navHostFragment.navController
        VisibleUi.settle(3000)
        // Home's add button, then the meal, opens add food.
        VisibleUi.tap(activity, "Add food")
        VisibleUi.tap(activity, "Breakfast")
        await({ nav.currentDestination?.id }) { it == R.id.addFoodFragment }
        val addFood = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as AddFoodFragment
        val list = await({ (addFood.breakfastMealLazy.value as NavHostFragment).childFragmentManager.primaryNavigationFragment }) { it is AddFoodAllFragment } as AddFoodAllFragment
        // The list's floating button opens the create menu (add food's own controls); its "create
        // meal" opens the screen.
        VisibleUi.tap(activity, "Create")
        VisibleUi.tap(activity, "Create meal")
        val host = await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is CreateMealFragment } as CreateMealFragment
        val pages = (host.firstLazy.value as NavHostFragment).childFragmentManager
        await({ pages.primaryNavigationFragment }) { it is CreateJalviLiaFragment }
        VisibleUi.settle()

        // The overview by what it shows: the name, a group from the drop-down, the list's add row.
        VisibleUi.type(activity, "Name", "Rice and beans")
        VisibleUi.tap(activity, "Choose a group")
        VisibleUi.tap(activity, "Vegetables")
        VisibleUi.tap(activity, "Add food")
        val picker = await({ pages.primaryNavigationFragment }) { it is AddFoodMealFragment } as AddFoodMealFragment
        // The search narrows the rows by name; its clear button brings them all back.
        VisibleUi.type(activity, "Search foods", "ric")
        await({ picker.adapter.snapshot().items.map { it.mealWithAmounts.amounts[0].food.id } }) { it == listOf("rice") }
        VisibleUi.tap(activity, "Clear")
        await({ picker.adapter.snapshot().size }) { it == 2 }
        VisibleUi.settle()
        // Each food's add button puts it in the meal.
        for (id in listOf("rice", "beans")) {
            VisibleUi.tapIn(activity, id, "Add")
            await({ picker.viewModel.selectedFoods.value.map { it.mealWithAmounts.amounts[0].food.id } }) { id in it }
        }
        VisibleUi.tap(activity, "Back")
        val back = await({ pages.primaryNavigationFragment }) { it is CreateJalviLiaFragment } as CreateJalviLiaFragment
        await({ back.viewModel.isValid.value }) { it }
        VisibleUi.tap(activity, "Done")

        // The meal is stored with its two foods.
        val id = await({ db.query("SELECT idMealFood FROM MealFood WHERE title = ?", arrayOf("Rice and beans")).use { if (it.moveToFirst()) it.getLong(0) else null } }) { it != null }!!
        val stored = await({ runBlocking { MealFoodRepository(db.mealFoodDao()).getMealFoodById(id) } }) { it?.amounts?.size == 2 }!!
        assertEquals(listOf("beans" to 150f, "rice" to 150f), stored.amounts.map { it.food.id to it.amountMealFood.numberBuy }.sortedBy { it.first })
        // Back on add food, the meal's foods are among the picked items, and "done" logs both for
        // today's breakfast (not only the meal's first food).
        await({ nav.currentDestination?.id }) { it == R.id.addFoodFragment }
        await({ addFood.addFoodViewModel.selectedItems.value.size }) { it == 2 }
        (addFood.binding as AddFoodFragmentBinding).bottomRow.performClick()
        val day = await({ runBlocking { calories.loadCaloriesDaily() }.firstOrNull { it.caloriesDaily.date == today } }) {
            it?.listTotalAmountFood?.size == 2
        }!!
        assertEquals(setOf("rice" to (150f to "g"), "beans" to (150f to "g")), day.listTotalAmountFood.map { it.food.id to it.amountFood.unitBuy }.toSet())

        // The meal is offered again the next time add food opens: under "My foods" and to the
        // search, by its name; picking it (its page's "done") brings its foods, which "done" logs.
        nav.popBackStack(R.id.fragment_profile, false)
        VisibleUi.settle()
        VisibleUi.tap(activity, "Lunch")
        val lunch = await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is AddFoodFragment } as AddFoodFragment
        val again = await({ (lunch.breakfastMealLazy.value as NavHostFragment).childFragmentManager.primaryNavigationFragment }) { it is AddFoodAllFragment } as AddFoodAllFragment
        again.binding.inputField.setText("rice and")
        await({ VisibleUi.texts(activity) }) { "Rice and beans" in it }
        VisibleUi.tap(activity, "Clear search")
        VisibleUi.tap(activity, "My foods")
        VisibleUi.tap(activity, "Rice and beans")
        val page = await({ activity.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is CreateMealFragment } as CreateMealFragment
        val edit = await({ (page.firstLazy.value as NavHostFragment).childFragmentManager.primaryNavigationFragment }) { it is CreateJalviLiaFragment } as CreateJalviLiaFragment
        await({ edit.binding.foodName.text.toString() }) { it == "Rice and beans" }
        // No menu is stored here, so the meal's group is picked again.
        edit.viewModel.onEvent(UpdateTopicFoodEvent(GroupFoodSelected.Mix.Vegetable(app, 2, true)))
        await({ edit.viewModel.isValid.value }) { it }
        edit.binding.llIngredient.performClick()
        await({ nav.currentDestination?.id }) { it == R.id.addFoodFragment }
        await({ lunch.addFoodViewModel.selectedItems.value.size }) { it == 2 }
        VisibleUi.tap(activity, "Done")
        val both = await({ runBlocking { calories.loadCaloriesDaily() }.firstOrNull { it.caloriesDaily.date == today } }) {
            it?.listTotalAmountFood?.size == 4
        }!!
        assertEquals(setOf("rice", "beans"), both.listTotalAmountFood.filter { it.amountFood.lanmeTix is LanmeTix.Lunch }.map { it.food.id }.toSet())
    }
}
