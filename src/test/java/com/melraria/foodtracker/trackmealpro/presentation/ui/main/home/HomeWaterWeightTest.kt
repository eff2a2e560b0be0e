package com.melraria.foodtracker.trackmealpro.presentation.ui.main.home

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.calories2.LocalWaterRepository
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.dialog.AddWaterDialog
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * Jobs 6 and 7 on the home tab reached from MainActivity: the add cup opens the water dialog and
 * the drinks typed there are stored for today and shown against the goal, a drunk cup taken away
 * again, an empty drink refused; the weight + and - move today's weight a tenth.
 */
@RunWith(RobolectricTestRunner::class)
class HomeWaterWeightTest {

    private val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
    private val users = graph.binding21.get() as UserInfoManager
    private val today = AppUtils.startOfToday().timeInMillis

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    private fun home(): HomeFragment {
        users.saveUserInfo(UserInfo(
            date = today, yearBorn = 1990, gender = UserGender.female, tallStart = 165.0, tallCurrent = 165.0,
            weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0, activity = UserActivity.Active,
            belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25, dietType = UserDietType.Normal,
            foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        return main.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    private val dao = (graph.binding25.get() as LocalWaterRepository).localWaterDataSource.waterDao

    private fun stored() = runBlocking { dao.flowWaterBetween(today, today + 86_400_000L).first() }.map { it.ml }

    /** Types [ml] into the dialog the add cup (the last one) opens and adds it. */
    private fun drink(home: HomeFragment, ml: String) {
        val cups = home.binding.rcvWater as RecyclerView
        cups.measure(0, 0); cups.layout(0, 0, 1000, 1000); settle()
        cups.getChildAt(cups.childCount - 1).performClick(); settle()
        val dialog = home.childFragmentManager.fragments.filterIsInstance<AddWaterDialog>().single()
        dialog.binding.waterInput.setText(ml); settle()
        dialog.binding.add.performClick(); settle()
    }

    private fun awaitStored(expected: List<Int>): List<Int> {
        var rows = stored()
        for (i in 0 until 100) {
            if (rows == expected) break
            settle(); rows = stored()
        }
        return rows
    }

    @Test
    fun theAddCupStoresTheDrinkTypedForToday() {
        val home = home()
        drink(home, "250")
        assertEquals(listOf(250), awaitStored(listOf(250)))
        drink(home, "300")
        assertEquals(listOf(250, 300), awaitStored(listOf(250, 300)))
        // The cups show the day's 550 ml of the goal the native rule gives for 70 kg.
        val goal = UserInfoUtils.calculateWater(70.0)
        for (i in 0 until 100) if (home.binding.twentyFourthText.text.toString() != "550 / $goal ml") { Thread.sleep(20); settle() }
        assertEquals("550 / $goal ml", home.binding.twentyFourthText.text.toString())

        // A tap on a drunk cup removes its row.
        val cups = home.binding.rcvWater as RecyclerView
        cups.measure(0, 0); cups.layout(0, 0, 1000, 1000); settle()
        cups.getChildAt(0).performClick(); settle()
        var rows = stored()
        for (i in 0 until 100) {
            if (rows.size == 1) break
            settle(); rows = stored()
        }
        assertEquals(1, rows.size)
    }

    @Test
    fun aDrinkAddedOnAnotherDayIsStoredOnThatDay() {
        val home = home()
        // The day before today, picked in the date strip.
        val strip = home.binding.calendarView
        val centre = strip.positionOfCenterItem
        (0 until strip.childCount).map { strip.getChildAt(it) }.single { strip.getChildAdapterPosition(it) == centre - 1 }.performClick()
        for (i in 0 until 100) { if (home.homeViewModel.selectedDateFlow.value < today) break; settle() }
        val yesterday = home.homeViewModel.selectedDateFlow.value
        drink(home, "200")
        var rows = emptyList<Int>()
        for (i in 0 until 100) {
            rows = runBlocking { dao.flowWaterBetween(yesterday, today).first() }.map { it.ml }
            if (rows.isNotEmpty()) break
            settle()
        }
        assertEquals(listOf(200), rows)
        assertEquals(emptyList<Int>(), stored())
    }

    @Test
    fun anEmptyDrinkIsRefused() {
        val home = home()
        drink(home, "")
        repeat(3) { settle() }
        assertEquals(emptyList<Int>(), stored())
        assertTrue(home.childFragmentManager.fragments.none { it is AddWaterDialog })
    }

    @Test
    fun weightPlusStoresTodaysWeightATenthUp() {
        val home = home()
        home.binding.plusWeight.performClick()
        var weight = 0.0
        for (i in 0 until 100) {
            settle()
            weight = users.userInfoFlow.value.firstOrNull { it.date == today }?.weightCurrent ?: 0.0
            if (Math.abs(weight - 70.1) < 1e-6) break
        }
        assertEquals(70.1, weight, 1e-6)
        // The - reads the screen's own copy of the profile: wait until it has the new weight too.
        for (i in 0 until 100) {
            if (Math.abs((home.homeViewModel.userInfoFlow.value?.weightCurrent ?: 0.0) - 70.1) < 1e-6) break
            settle()
        }

        // The weight - takes the same tenth off again.
        home.binding.minusWeight.performClick()
        for (i in 0 until 100) {
            settle()
            weight = users.userInfoFlow.value.firstOrNull { it.date == today }?.weightCurrent ?: 0.0
            if (Math.abs(weight - 70.0) < 1e-6) break
        }
        assertEquals(70.0, weight, 1e-6)
    }
}
