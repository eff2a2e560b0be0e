package com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.calories2.CaloriesDailyRepository
import app.di.ApplicationComponent
import app.popup.TopicPopup
import app.popup.PopupHolder
import app.popup.NameEditor
import app.popup.add
import app.popup.name
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.CreateFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.done
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.CreateFoodOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.caloriesUsed
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.edtServingSize
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.foodName
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.foodTopic
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.servingName
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import foodserver.FoodServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.AllRepository
import testsupport.VisibleUi
import userinfo.save.UserInfoManager
import java.net.BindException
import java.time.Duration

/**
 * Jobs 8, 9 and 12 from a fresh install, with the food server stand-in at the app's base-URL
 * setting: add food's list, opening with no menu stored, loads the user's country menu and then
 * the first foods of its groups; "Mix" shows the six groups as tabs, each with its foods; a food
 * picked through its detail is logged by "Done" and leaves nothing picked for the next meal, whose
 * "Other" tab lists the foods of the group logged from; create food's group list offers the menu's
 * groups and the food saves in the one picked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AddFoodCountryMenuTest {

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val value = read()
            if (done(value)) return value
            Thread.sleep(20)
        }
        throw AssertionError("timed out, last value ${read()}")
    }

    /** The hand-offs between the screens are static: the next test must not find them. */
    @After
    fun clear() {
        AddFoodFragment.pendingFood = null
        AddFoodDetailFragment.pendingArgs = null
    }

    @Test
    fun aFreshInstallGetsTheMenuAndAMealsPicksStayWithIt() {
        val app = RuntimeEnvironment.getApplication() as App
        val graph = app.generatedComponent() as ApplicationComponent
        val today = AppUtils.startOfToday().timeInMillis
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = today, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0,
            tallCurrent = 165.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0, activity = UserActivity.Active,
            belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
            foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        // The app's setting points at this machine's port 8080 (another test run may hold it for a while).
        val port = java.net.URI(app.getString(R.string.food_server_base_url)).port
        var server: FoodServer? = null
        for (i in 0 until 240) {
            server = try { FoodServer.start(port) } catch (e: BindException) { Thread.sleep(500); null }
            if (server != null) break
        }
        server!!
        try {
            val repository = graph.binding0.get() as AllRepository
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)).setup().get()
            VisibleUi.settle(3000)
            VisibleUi.tap(main, "Breakfast")
            val screen = await({ main.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is AddFoodFragment } as AddFoodFragment

            // Opening the list with no menu stored fetched it, then the first foods of its groups.
            val groups = await({ repository.countriesFlow.value }) { it.size == 6 && it.all { group -> group.listFood.isNotEmpty() } }
            assertEquals(setOf("US"), groups.map { it.groupFood.country }.toSet())
            VisibleUi.tap(main, "Mix")
            val firstFoods = listOf(
                "Drinks" to "Pancakes, plain", "Rice & cereals" to "Oatmeal, cooked", "Soups" to "Milk, whole",
                "Desserts" to "Egg, whole, boiled", "Dishes" to "Potato, baked", "Vegetables" to "Broccoli, boiled",
            )
            for ((group, food) in firstFoods) {
                VisibleUi.tap(main, group)
                await({ VisibleUi.texts(main) }) { food in it }
            }

            // A food picked through its detail; "Done" logs it for breakfast.
            VisibleUi.tap(main, "Broccoli, boiled")
            await({ main.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is AddFoodDetailFragment }
            VisibleUi.tap(main, "Add")
            await({ main.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is AddFoodFragment }
            await({ screen.addFoodViewModel.selectedItems.value.size }) { it == 1 }
            VisibleUi.tap(main, "Done")
            val calories = graph.binding1.get() as CaloriesDailyRepository
            val day = await({ runBlocking { calories.loadCaloriesDaily() }.firstOrNull { it.caloriesDaily.date == today } }) {
                it?.listTotalAmountFood?.size == 1
            }!!
            assertEquals("Broccoli, boiled", day.listTotalAmountFood.single().food.name)

            // Add food for dinner starts with nothing picked; its "Other" tab lists the foods of the
            // group a food was logged from.
            main.navHostFragment.navController.popBackStack(R.id.fragment_profile, false)
            VisibleUi.settle()
            VisibleUi.tap(main, "Dinner")
            val dinner = await({ main.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is AddFoodFragment } as AddFoodFragment
            await({ (dinner.binding as app.ui.binding.AddFoodFragmentBinding).labelText.text.toString() }) { it == "Dinner" }
            assertEquals(0, dinner.addFoodViewModel.selectedItems.value.size)
            assertEquals(0, dinner.adapter.itemCount)
            VisibleUi.tap(main, "Other")
            await({ VisibleUi.texts(main) }) { "Spinach, raw" in it }

            // Create food: its group list offers the menu's groups; the food saves in the one picked.
            VisibleUi.tap(main, "Create")
            VisibleUi.tap(main, "Create food")
            val host = await({ main.navHostFragment.childFragmentManager.primaryNavigationFragment }) { it is CreateFoodFragment } as CreateFoodFragment
            val overview = await({ host.backPressedLazy.value.childFragmentManager.primaryNavigationFragment }) { it is CreateFoodOverviewFragment } as CreateFoodOverviewFragment
            await({ overview.getViewModel().filteredGroupsFlow.value.size }) { it == 6 }
            overview.binding.foodTopic.performClick()
            val offered = TopicPopup.popupWindow!!.contentView.findViewById<RecyclerView>(R.id.rcvFood)
            await({ offered.childCount }) { it == 6 }
            val names = (0 until offered.childCount).map { VisibleUi.views(offered.getChildAt(it)).mapNotNull { view -> VisibleUi.word(view) }.first() }
            assertEquals(firstFoods.map { it.first }.toSet(), names.toSet())
            offered.getChildAt(names.indexOf("Vegetables")).performClick()
            overview.binding.foodName.setText("Garden soup")
            overview.binding.edtServingSize.setText("250")
            overview.binding.caloriesUsed.setText("50")
            // A new serving unit: the unit drop-down's "create new" opens the name editor.
            overview.binding.servingName.performClick()
            PopupHolder.sharedPopup!!.contentView.findViewById<android.view.View>(R.id.topRow).performClick()
            val editor = await({ overview.childFragmentManager.fragments.filterIsInstance<NameEditor>().firstOrNull() }) { it != null }!!
            editor.binding.name.setText("bowl")
            editor.binding.add.performClick()
            await({ overview.getViewModel().isValidFlow.value }) { it }
            host.binding.done.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            host.binding.done.performClick()
            val watcher = CoroutineScope(Dispatchers.IO).launch { repository.listFoodCreate.collect {} }
            val mine = await({ repository.listFoodCreate.value }) { it.isNotEmpty() }.single()
            watcher.cancel()
            assertEquals("Garden soup", mine.name)
            assertEquals(CreateFoodType.Normal, mine.createType)
            assertEquals(groups.single { it.groupFood.rootGroup == "Vegetable low calories" }.groupFood.id, mine.idGroup)
        } finally {
            server.stop()
        }
    }
}
