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
 * the drink typed there is stored for today; the weight + stores today's weight a tenth up.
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

    @Test
    fun theAddCupStoresTheDrinkTypedForToday() {
        val home = home()
        val cups = home.binding.rcvWater as RecyclerView
        cups.measure(0, 0); cups.layout(0, 0, 1000, 1000); settle()
        // The add cup is the last one.
        cups.getChildAt(cups.childCount - 1).performClick(); settle()
        val dialog = home.childFragmentManager.fragments.filterIsInstance<AddWaterDialog>().single()
        dialog.binding.waterInput.setText("250"); settle()
        dialog.binding.add.performClick(); settle()

        val dao = (graph.binding25.get() as LocalWaterRepository).localWaterDataSource.waterDao
        var stored = emptyList<Int>()
        for (i in 0 until 100) {
            stored = runBlocking { dao.flowWaterBetween(today, today + 86_400_000L).first() }.map { it.ml }
            if (stored.isNotEmpty()) break
            settle()
        }
        assertEquals(listOf(250), stored)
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
    }
}
