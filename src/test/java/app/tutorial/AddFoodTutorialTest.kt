package app.tutorial

import android.Manifest
import android.content.Intent
import app.calories2.CaloriesDailyRepository
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import cache.CountCache
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFoodTemp
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import com.orhanobut.hawk.Hawk
import foodserver.FoodServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.AllRepository
import session.AppSession
import storage.DiscountStore
import testsupport.VisibleUi
import usecase.UpsertCaloriesDailyUseCase
import usecase.UpsertListAmountFoodUseCase
import userinfo.save.UserInfoManager
import java.net.BindException

/**
 * Job 30 on add food, from the app's start: "Show me how" goes from home's coach marks through add
 * food's (search; a food picked through its detail; done) to the tutorial's end with the food
 * logged; after "Not now", quick add opens add food on the search step, which holds Back until its
 * own control is tapped; a user who logged food gets no step and a working Back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AddFoodTutorialTest {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val graph get() = app.generatedComponent() as ApplicationComponent
    private var server: FoodServer? = null

    /** A free user with a profile and the notification permission; the food server on the app's port. */
    @Before
    fun profileAndServer() {
        val today = AppUtils.startOfToday().timeInMillis
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = today, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0, tallCurrent = 165.0,
            weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0, activity = UserActivity.Active,
            belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
            foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppSession.openMainCount = null
        // The one-time discount was offered before, so the paywall's close goes on to home.
        DiscountStore.countIap = 2
        val port = java.net.URI(app.getString(R.string.food_server_base_url)).port
        for (i in 0 until 240) {
            server = try { FoodServer.start(port) } catch (e: BindException) { Thread.sleep(500); null }
            if (server != null) break
        }
    }

    @After
    fun clear() {
        server?.stop()
        Hawk.delete("KEY_SHOW_TUTORIAL")
        Hawk.delete("IS_SHOW_TUTORIAL")
        Hawk.delete("COUNT_ADD_FOOD_DONE")
        CountCache.addFoodDoneCount = null
        AppSession.openMainCount = null
        DiscountStore.countIap = null
        AddFoodFragment.pendingFood = null
        AddFoodDetailFragment.pendingArgs = null
    }

    /** Starts on the paywall and closes it: home, with the tutorial offered. */
    private fun startFromThePaywall(): MainActivity {
        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        VisibleUi.settle(3000)
        VisibleUi.tap(main, "Close", 3000)
        return main
    }

    /** Home with the tutorial declined ("Not now"), then quick add's Breakfast: add food. */
    private fun addFoodAfterNotNow(): MainActivity = startFromThePaywall().also { main ->
        VisibleUi.tap(main, "Not now", 3000)
        VisibleUi.tap(main, "Add food", 3000)
        VisibleUi.tap(main, "Breakfast", 6000)
    }

    /** Prints and returns what the screen shows; a coach mark's words come last. */
    private fun step(main: MainActivity, name: String): List<String> =
        VisibleUi.texts(main).also { println("$name: ${it.takeLast(3)}") }

    private fun destination(main: MainActivity) = main.navHostFragment.navController.currentDestination?.id

    private fun hasFoods() = runBlocking { (graph.binding0.get() as AllRepository).hasFoods() }

    @Test
    fun showMeHowLeadsThroughAddFoodsCoachMarksToTheEnd() {
        val main = startFromThePaywall()
        VisibleUi.tap(main, "Show me how", 3000)
        assertTrue("Add a food to a meal in one tap" in step(main, "home"))
        VisibleUi.tap(main, "Add food", 3000)
        assertTrue("Add a food to each meal of your plan" in step(main, "quick add"))
        VisibleUi.tap(main, "Breakfast", 6000)
        assertEquals(R.id.addFoodFragment, destination(main))
        assertTrue("Search for the food you ate" in step(main, "add food, search"))
        // The search bar's copy over the coach mark moves the tutorial on.
        VisibleUi.tap(main, "Search foods", 3000)
        assertFalse("Search for the food you ate" in VisibleUi.texts(main))
        VisibleUi.type(main, "Search foods", "egg", 3000)
        VisibleUi.tap(main, "Egg, whole, boiled", 3000)
        assertTrue("Choose how much you ate, then add it to your meal." in step(main, "food detail"))
        VisibleUi.tap(main, "Add", 6000)
        assertTrue("Your picked foods are here: tap Done to add them" in step(main, "add food, done"))
        VisibleUi.tap(main, "Done", 4000)
        assertTrue(main.appViewModel.tutorialState.value is AddFoodEvents)
        assertTrue(hasFoods())
        assertFalse("Your picked foods are here: tap Done to add them" in step(main, "meal page"))
        assertFalse(Hawk.get("KEY_SHOW_TUTORIAL", true))
    }

    @Test
    fun afterNotNowAddFoodOpensOnTheSearchStepAndIsLeftOnceItIsPassed() {
        val main = addFoodAfterNotNow()
        assertTrue(main.appViewModel.tutorialState.value == SearchFoodState(false))
        assertTrue("Search for the food you ate" in step(main, "add food after Not now"))
        // The step holds Back; its own control passes it, and Back then asks and leaves.
        VisibleUi.tap(main, "Back", 3000)
        assertEquals(R.id.addFoodFragment, destination(main))
        VisibleUi.tap(main, "Search foods", 3000)
        VisibleUi.tap(main, "Back", 3000)
        VisibleUi.tap(main, "Exit", 3000)
        assertEquals(R.id.fragment_profile, destination(main))
        assertFalse(hasFoods())
    }

    /**
     * The food list's step follows the soft keyboard closing on a search whose list is empty
     * (AddFoodUiCollector 3); a Robolectric window has no keyboard, so its flag is set as
     * KeyboardVisibilityListener sets it.
     */
    @Test
    fun theListStepFollowsTheKeyboardClosingOnAnEmptySearch() {
        val main = addFoodAfterNotNow()
        VisibleUi.tap(main, "Search foods", 3000)
        VisibleUi.type(main, "Search foods", "zzz", 3000)
        main.mainViewModel.loading.value = true
        VisibleUi.settle(1000)
        main.mainViewModel.loading.value = false
        VisibleUi.settle(3000)
        assertTrue(main.appViewModel.tutorialState.value is EmptyState)
        assertTrue("Tap a food to pick it" in step(main, "add food, food list"))
    }

    @Test
    fun aUserWhoLoggedFoodGetsNoStepAndAWorkingBack() {
        val today = AppUtils.startOfToday().timeInMillis
        val calories = graph.binding1.get() as CaloriesDailyRepository
        runBlocking {
            UpsertCaloriesDailyUseCase(calories)(CaloriesDaily(today, 2000, listOf(LanmeTix.Breakfast(0.4f), LanmeTix.Lunch(0.6f))))
            val apple = Food("apple", 0, null, "Apple", 1, 52f, null, null, null, null, null, null, null, null, null,
                null, null, null, null, listOf(1f to "g"), 100f to "g", false, null, 0, CreateFoodType.Normal)
            UpsertListAmountFoodUseCase(calories)(today, LanmeTix.Breakfast(0.4f), listOf(AmountFoodTemp(100f to "g", today, LanmeTix.Breakfast(0.4f), apple)))
        }
        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        VisibleUi.settle(3000)
        VisibleUi.tap(main, "Add food", 3000)
        VisibleUi.tap(main, "Breakfast", 6000)
        assertEquals(R.id.addFoodFragment, destination(main))
        assertTrue(main.appViewModel.tutorialState.value is AddFoodEvents)
        assertFalse("Search for the food you ate" in step(main, "add food, logged before"))
        VisibleUi.tap(main, "Back", 3000)
        VisibleUi.tap(main, "Exit", 3000)
        assertEquals(R.id.fragment_profile, destination(main))
    }
}
