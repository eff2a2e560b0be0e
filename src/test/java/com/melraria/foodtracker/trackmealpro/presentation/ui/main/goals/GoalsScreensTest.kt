package com.melraria.foodtracker.trackmealpro.presentation.ui.main.goals

import android.os.Bundle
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
import usecase.UpsertUserInfoUseCase
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * The goals tab and the goal timeline as the graph serves them to the main activity: today's
 * budgets, the healthy weight range for the stored height, and the time and weight change of the
 * weeks picked.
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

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

    /** Opens [screen] in a graph host over a stored profile: 170 cm, 80 kg, losing 0.5 kg a week. */
    private fun <T : androidx.fragment.app.Fragment> open(screen: T): T {
        val host = Robolectric.buildActivity(GraphHost::class.java).setup().get()
        TestHawk.reset(host)
        runBlocking {
            UpsertUserInfoUseCase(host.app.binding21.get() as UserInfoManager)(
                UserInfo(
                    date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female,
                    tallStart = 170.0, tallCurrent = 170.0, weightStart = 80.0, weightCurrent = 80.0, weightGoal = 65.0,
                    activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.5,
                    dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
                ),
            )
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idle()
        return screen
    }

    @Test
    fun goalsTabShowsTodaysBudgets() {
        val screen = open(GoalsFragment())
        // 35 ml of water per kg; the calories come from the native maths.
        awaitText("2800 ml") { screen.binding.valueText.text }
        await { Regex("[1-9][0-9]* kcal").matches(screen.binding.titleText.text) }
        assertTrue(Regex("[1-9][0-9]* kcal").matches(screen.binding.titleText.text))
    }

    @Test
    fun showsTheHealthyRangeAndThePickedWeeksWeightChange() {
        val screen = open(GoalTimeFragment())

        // 170 cm: BMI 18.5 to 24.9 is 53.5 to 72 kg. Losing 80 to the middle (62.75 kg) takes one
        // option only, 32 weeks, so the week row is not offered.
        awaitText("Healthy weight: 53.5 - 72 kg") { screen.binding.tvWeightRange.text }
        await { !screen.binding.weekSelected.isEnabled }
        assertFalse(screen.binding.weekSelected.isEnabled)

        // The week picker's answer: 32 weeks at 600 kcal a day is 17.5 kg.
        GoalTimeCallback(screen, 1).invoke(32)
        awaitText("7 months, 1 week") { screen.binding.tvDateRange.text }
        awaitText("Try to lose 17.5 kg") { screen.binding.tvIntakeCalories.text }
    }
}
