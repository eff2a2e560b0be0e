package start

import android.content.Intent
import android.os.Looper
import androidx.navigation.NavController
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWYFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.IapSaleOff2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import storage.DiscountStore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import usecase.UpsertUserInfoUseCase
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * Jobs 1, 2 and 4: the app starts from its own App and launcher activity; a first run goes on to
 * the welcome screen, a saved profile goes on to MainActivity, whose tabs switch the screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(20)
    }

    private fun saveProfile() {
        val graph = app.generatedComponent() as ApplicationComponent
        runBlocking {
            UpsertUserInfoUseCase(graph.binding21.get() as UserInfoManager)(
                UserInfo(
                    date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female,
                    tallStart = 165.0, tallCurrent = 165.0, weightStart = 62.0, weightCurrent = 62.0, weightGoal = 58.0,
                    activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.5,
                    dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
                ),
            )
        }
    }

    @Test
    fun firstRunGoesFromTheSplashToTheWelcomeScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        assertEquals(R.id.welcomeFragment, (splash.primaryLazy.value as NavController).currentDestination?.id)
    }

    @Test
    fun aSavedProfileGoesOnToHomeAndTheTabsSwitchScreens() {
        saveProfile()
        DiscountStore.countIap = null
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // Without a splash ad shown, a free user is sent to the paywall first.
        assertTrue(next.getBooleanExtra("KEY_GO_TO_IAP_FIRST", false))
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(next)).setup().get()
        settle()
        val nav = main.navHostFragment.navController
        assertEquals(R.id.iapTheme1Fragment, nav.currentDestination?.id)
        // Closing the paywall offers the discount once (over it: theme 1's close names iap_chevron),
        // closing that goes back to the paywall, and its second close goes on to home.
        val paywall = main.navHostFragment.childFragmentManager.primaryNavigationFragment as IapPacketWYFragment
        paywall.binding().closeRight.performClick(); settle()
        assertEquals(R.id.iapDiscountFragment, nav.currentDestination?.id)
        (main.navHostFragment.childFragmentManager.primaryNavigationFragment as IapSaleOff2Fragment).binding.closeLeft.performClick(); settle()
        assertEquals(R.id.iapTheme1Fragment, nav.currentDestination?.id)
        paywall.binding().closeRight.performClick(); settle()
        // The tabs as nav_main names them: home is fragment_profile, goals is fragment_main.
        assertEquals(R.id.fragment_profile, nav.currentDestination?.id)
        main.binding.report.performClick(); settle()
        assertEquals(R.id.fragment_stats, nav.currentDestination?.id)
        main.binding.goals.performClick(); settle()
        assertEquals(R.id.fragment_main, nav.currentDestination?.id)
        assertTrue(main.binding.bnv.isShown)
    }
}
