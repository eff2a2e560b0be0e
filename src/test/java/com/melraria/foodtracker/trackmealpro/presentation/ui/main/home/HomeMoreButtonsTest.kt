package com.melraria.foodtracker.trackmealpro.presentation.ui.main.home

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import com.orhanobut.hawk.Hawk
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.dialog.IapSaleDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * Home's buttons that lead off the tab, from MainActivity with a saved profile: "more" opens the
 * profile screen, which shows the saved starting height and leads to its picker (job 24); the
 * discount card opens the sale dialog with the discount's time left; the calorie card opens the
 * meal page (its shared element needs a transition name).
 */
@RunWith(RobolectricTestRunner::class)
class HomeMoreButtonsTest {

    private val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    private fun home(): Pair<MainActivity, HomeFragment> {
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female,
            tallStart = 172.0, tallCurrent = 172.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0,
            activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25,
            dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        return main to main.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    @Test
    fun moreOpensTheProfileWhichLeadsToTheStartingHeight() {
        val (main, home) = home()
        Hawk.put("TALL_RECENT_OLD", "172")
        home.binding.more.performClick(); settle()
        val nav = main.navHostFragment.navController
        assertEquals(R.id.updateProfileFragment, nav.currentDestination?.id)

        val profile = main.navHostFragment.childFragmentManager.primaryNavigationFragment!!.requireView()
        val height = profile.findViewById<TextView>(R.id.updateProfileHeight)
        assertEquals("Starting height: 172 cm", height.text.toString())
        height.performClick(); settle()
        assertEquals(R.id.startingHeightFragment, nav.currentDestination?.id)
    }

    @Test
    fun theDiscountCardOpensTheSaleDialogWithTheTimeLeft() {
        val (main, home) = home()
        home.binding.includedBinding.root.performClick(); settle()
        assertEquals(R.id.mealFullScreenFragment, main.navHostFragment.navController.currentDestination?.id)

        val sale = main.navHostFragment.childFragmentManager.fragments.filterIsInstance<IapSaleDialogFragment>().single()
        // The discount of the remote config's default length (1800 s) started with MainActivity.
        assertEquals("00", sale.binding.tvHour.text.toString())
        assertTrue(sale.binding.tvMinute.text.toString() in setOf("29", "30"))
    }

    @Test
    fun theCalorieCardOpensTheMealPage() {
        val (main, home) = home()
        home.binding.layoutProgressCal.performClick(); settle()
        assertEquals(R.id.mealFragment, main.navHostFragment.navController.currentDestination?.id)
    }
}
