package discount

import android.content.Intent
import android.os.Looper
import android.view.View
import app.ui.binding.CalendarBaseBinding
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import com.orhanobut.hawk.Hawk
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
 * Job 32: MainActivity starts the discount for a free user; home shows its time left (the
 * default 1800 s) and the discount card opens the paywall.
 */
@RunWith(RobolectricTestRunner::class)
class DiscountCountdownTest {

    @Test
    fun homeCountsTheDiscountDownAndItsCardOpensThePaywall() {
        val app = RuntimeEnvironment.getApplication() as App
        val graph = app.generatedComponent() as ApplicationComponent
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female,
            tallStart = 165.0, tallCurrent = 165.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0,
            activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25,
            dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val nav = main.navHostFragment.navController
        var card: View? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val home = main.navHostFragment.childFragmentManager.primaryNavigationFragment as? HomeFragment
            card = (home?.view?.let { home.binding() as CalendarBaseBinding })?.includedBinding?.root
            if (card?.visibility == View.VISIBLE) break
            Thread.sleep(20)
        }
        assertTrue(Hawk.get("USER_TIME_START_DISCOUNT", 0L) > 0L)
        val binding = (main.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment).binding() as CalendarBaseBinding
        assertEquals(View.VISIBLE, binding.includedBinding!!.root.visibility)
        assertEquals("00", binding.includedBinding!!.tvHours.text.toString())
        assertTrue(binding.includedBinding!!.tvMinutes.text.toString() in setOf("29", "30"))

        main.binding.includedBinding.root.performClick()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        // The paywall of the remote config's theme.
        assertEquals(main.themeResId, nav.currentDestination?.id)
        assertTrue(nav.currentDestination?.id in setOf(
            R.id.iapTheme1Fragment, R.id.iapTheme2Fragment, R.id.iapTheme3Fragment, R.id.iapTheme4Fragment, R.id.iapTheme5Fragment,
        ))
    }
}
