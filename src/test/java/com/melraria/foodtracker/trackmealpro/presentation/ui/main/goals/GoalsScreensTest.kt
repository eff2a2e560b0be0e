package com.melraria.foodtracker.trackmealpro.presentation.ui.main.goals

import android.os.Bundle
import android.content.Intent
import androidx.fragment.app.Fragment
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.main_goal.MainGoalFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_height.StartingHeightFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_weight.StartingWeightFragment
import com.orhanobut.hawk.Hawk
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.di.ApplicationComponent
import app.di.ProviderHolder
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.goal_time.GoalTimeFragment
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import common.IndexedFactory
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import goaltime.GoalTimeCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestHawk
import testsupport.VisibleUi
import usecase.UpsertUserInfoUseCase
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * Jobs 21 to 24 from MainActivity's goals tab: today's budgets, the main goal, the goal timeline
 * (the healthy weight range for the stored height, and the time and weight change of the weeks
 * picked) and the starting height, each shown from and saved into the stored profile.
 */
@RunWith(RobolectricTestRunner::class)
class GoalsScreensTest {

    /** An activity with the app theme and the graph's activity component, as MainActivity has. */
    class GraphHost : FragmentActivity(), GeneratedComponentManager<Any> {
        val app by lazy { ApplicationComponentManager(IndexedFactory(application, 12)).generatedComponent() as ApplicationComponent }
        private val component by lazy {
            (app.retainedComponentBuilder().build() as ProviderHolder).activityComponentBuilder().activity(this).build()
        }
        override fun generatedComponent(): Any = component
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /** Idles the main looper until [done] holds or 10 s pass (the flows run on other threads). */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
    }

    private fun awaitText(expected: String, text: () -> CharSequence) {
        await { text().toString().trim() == expected }
        assertEquals(expected, text().toString().trim())
    }

    private val graph get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
    private val users get() = graph.binding21.get() as UserInfoManager

    /**
     * Starts MainActivity past the paywall over a stored profile (170 cm, 80 kg, losing 0.5 kg a
     * week) and opens the goals tab.
     */
    private fun openGoalsTab(): MainActivity {
        runBlocking {
            UpsertUserInfoUseCase(users)(
                UserInfo(
                    date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female,
                    tallStart = 170.0, tallCurrent = 170.0, weightStart = 80.0, weightCurrent = 80.0, weightGoal = 65.0,
                    activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.5,
                    dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
                ),
            )
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        VisibleUi.tap(main, "Goals")
        await { screen<Fragment>(main) is GoalsFragment }
        return main
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> screen(main: MainActivity): T? =
        main.navHostFragment.childFragmentManager.primaryNavigationFragment as T?

    /** Taps the entry of the goals tab that shows [entry] and waits for the screen it opens. */
    private inline fun <reified T : Fragment> tap(main: MainActivity, entry: String): T {
        VisibleUi.tap(main, entry)
        await { screen<Fragment>(main) is T }
        return screen(main)!!
    }

    @Test
    fun goalsTabShowsTodaysBudgets() {
        val main = openGoalsTab()
        val screen = screen<GoalsFragment>(main)!!
        // 35 ml of water per kg; the calories come from the native maths.
        awaitText("2800 ml") { screen.binding.valueText.text }
        await { Regex("[1-9][0-9]* kcal").matches(screen.binding.titleText.text) }
        assertTrue(Regex("[1-9][0-9]* kcal").matches(screen.binding.titleText.text))
        // Both budgets and the four entries show.
        val shown = VisibleUi.texts(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("2800 ml", screen.binding.titleText.text.toString(),
            "Main goal", "Goal timeline", "Starting height", "Starting weight")))
    }

    @Test
    fun mainGoalMarksTheStoredGoalAndSavesThePickedOne() {
        val main = openGoalsTab()
        val kcal = Regex("([1-9][0-9]*) kcal")
        val goals = screen<GoalsFragment>(main)!!
        await { kcal.matches(goals.binding.titleText.text) }
        val lossBudget = kcal.find(goals.binding.titleText.text)!!.groupValues[1].toInt()
        val screen = tap<MainGoalFragment>(main, "Main goal")
        await { screen.adapter.currentList.any { it.isSelect } }
        assertEquals(listOf(UserBelvoTo.weightLoss.id), screen.adapter.currentList.filter { it.isSelect }.map { it.userBelvoTo.id })

        VisibleUi.tap(main, "Gain weight")
        VisibleUi.tap(main, "Save")
        await { users.userInfoFlow.value.lastOrNull()?.belvoTo?.id == UserBelvoTo.weightGain.id }
        assertEquals(UserBelvoTo.weightGain.id, users.userInfoFlow.value.last().belvoTo.id)
        await { screen<Fragment>(main) is GoalsFragment }
        // Gaining adds a surplus where losing took a deficit: today's budget grows.
        val back = screen<GoalsFragment>(main)!!
        val grown = { kcal.find(back.binding.titleText.text)?.groupValues?.get(1)?.toInt()?.let { it > lossBudget } == true }
        await(grown)
        assertTrue("budget ${back.binding.titleText.text} after $lossBudget kcal", grown())
    }

    @Test
    fun showsTheHealthyRangeAndThePickedWeeksWeightChange() {
        val main = openGoalsTab()
        val screen = tap<GoalTimeFragment>(main, "Goal timeline")

        // 170 cm: BMI 18.5 to 24.9 is 53.5 to 72 kg. Losing 80 to the middle (62.75 kg) takes one
        // option only, 32 weeks, so the week row is not offered.
        awaitText("Healthy weight: 53.5 - 72 kg") { screen.binding.tvWeightRange.text }
        await { !screen.binding.weekSelected.isEnabled }
        assertFalse(screen.binding.weekSelected.isEnabled)

        // The week picker's answer: 32 weeks at 600 kcal a day is 17.5 kg.
        GoalTimeCallback(screen, 1).invoke(32)
        awaitText("7 months, 1 week") { screen.binding.tvDateRange.text }
        awaitText("Try to lose 17.5 kg") { screen.binding.tvIntakeCalories.text }
        VisibleUi.tap(main, "Back")
        await { screen<Fragment>(main) is GoalsFragment }
        assertTrue(screen<Fragment>(main) is GoalsFragment)
    }

    @Test
    fun startingHeightAndWeightSaveTheValuesShownIntoTodaysProfile() {
        val main = openGoalsTab()
        Hawk.put("TALL_RECENT_OLD", "182")
        val screen = tap<StartingHeightFragment>(main, "Starting height")
        // The picker's height counts once the profile has come through.
        await { screen.viewModel.tallStateFlow.value == 182.0 }
        assertTrue(VisibleUi.texts(main).containsAll(listOf("182", "cm", "ft", "Save")))
        VisibleUi.tap(main, "Save")
        await { users.userInfoFlow.value.lastOrNull()?.tallStart == 182.0 }
        assertEquals(182.0 to 182.0, users.userInfoFlow.value.last().let { it.tallStart to it.tallCurrent })
        await { screen<Fragment>(main) is GoalsFragment }
        assertTrue(screen<Fragment>(main) is GoalsFragment)

        Hawk.put("WEIGHT_RECENT_OLD", "76.5")
        val weight = tap<StartingWeightFragment>(main, "Starting weight")
        await { weight.viewModel.uiState.value == 76.5 }
        assertTrue(VisibleUi.texts(main).containsAll(listOf("76.5", "kg", "lbs", "Save")))
        VisibleUi.tap(main, "Save")
        await { users.userInfoFlow.value.lastOrNull()?.weightStart == 76.5 }
        // The starting weight changes; the height saved before stays.
        assertEquals(76.5 to 182.0, users.userInfoFlow.value.last().let { it.weightStart to it.tallStart })
        await { screen<Fragment>(main) is GoalsFragment }
        assertTrue(screen<Fragment>(main) is GoalsFragment)
    }

    @Test
    fun theUnitPickedOnAStartingScreenIsKeptWithTheValueItStored() {
        val main = openGoalsTab()
        Hawk.put("TALL_RECENT_OLD", "182")
        Hawk.put("WEIGHT_RECENT_OLD", "76.5")
        // Feet picked: the picker stores 182 cm as 6 ft; back, and open the screen again.
        tap<StartingHeightFragment>(main, "Starting height")
        VisibleUi.tap(main, "ft")
        main.onBackPressedDispatcher.onBackPressed()
        await { screen<Fragment>(main) is GoalsFragment }
        val height = tap<StartingHeightFragment>(main, "Starting height")
        // 6 ft read as feet again (182.88 cm, truncated), not as 6 cm (refused: the stored 170).
        await { height.viewModel.tallStateFlow.value == 182.0 }
        assertEquals(182.0, height.viewModel.tallStateFlow.value)

        // Pounds picked: 76.5 kg is stored as 168.7 lbs, read again as 76.5 kg, not 168.7 kg.
        main.onBackPressedDispatcher.onBackPressed()
        await { screen<Fragment>(main) is GoalsFragment }
        tap<StartingWeightFragment>(main, "Starting weight")
        VisibleUi.tap(main, "lbs")
        main.onBackPressedDispatcher.onBackPressed()
        await { screen<Fragment>(main) is GoalsFragment }
        val weight = tap<StartingWeightFragment>(main, "Starting weight")
        await { weight.viewModel.uiState.value == 76.5 }
        assertEquals(76.5, weight.viewModel.uiState.value)
    }
}
