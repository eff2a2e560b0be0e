package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification.dialog.RequestNotificationDialog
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
import testsupport.VisibleUi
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
 * the welcome screen, a saved profile goes on to MainActivity (a free user through the paywall and
 * the one-time discount, with one permission request), whose tabs switch the screen.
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
        assertShowsItsControls(main)
        // Closing the paywall offers the discount once, in the paywall's place; closing that goes
        // on to home, where the start sequence asks once for the notification permission.
        tapTopClose(main); settle()
        assertEquals(R.id.iapDiscountFragment, nav.currentDestination?.id)
        assertShowsItsControls(main)
        VisibleUi.tap(main, "Close", 0); settle()
        // The tabs as nav_main names them: home is fragment_profile, goals is fragment_main.
        assertEquals(R.id.fragment_profile, nav.currentDestination?.id)
        assertEquals(1, main.supportFragmentManager.fragments.count { it is RequestNotificationDialog })
        VisibleUi.tap(main, "Not now", 0); settle()
        assertShowsItsControls(main)
        assertTrue(VisibleUi.texts(main).containsAll(listOf("Choose a date", "Premium", "More", "Add water", "Less", "Home", "Report", "Goals")))
        // On home the home tab is the one marked (its label green, as NavDestinationHandler marks it).
        val homeTab = main.binding.home.getChildAt(1) as TextView
        assertEquals("Home", homeTab.text.toString())
        assertEquals(android.graphics.Color.parseColor("#46913C"), homeTab.currentTextColor)
        VisibleUi.tap(main, "Report", 0); settle()
        assertEquals(R.id.fragment_stats, nav.currentDestination?.id)
        VisibleUi.tap(main, "Goals", 0); settle()
        assertEquals(R.id.fragment_main, nav.currentDestination?.id)
        assertTrue(main.binding.bnv.isShown)
    }

    /**
     * Every shown view of the app's own that the activity's screen holds has a size, an image if it
     * is an image, and words (text or hint) if it is a text.
     */
    private fun assertShowsItsControls(activity: Activity) {
        val blank = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view.id > 0 && view.resources.getResourcePackageName(view.id) == view.context.packageName) {
                val name = view.resources.getResourceEntryName(view.id)
                if (view.width == 0 || view.height == 0) blank += "$name has no size"
                if (view is ImageView && view.drawable == null) blank += "$name has no image"
                if (view is TextView && view.text.isNullOrBlank() && view.hint.isNullOrBlank()) blank += "$name has no words"
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        assertEquals(emptyList<String>(), blank)
    }

    /** Taps the screen's top close, the first seen "Close" (its bottom link reads "Close" too). */
    private fun tapTopClose(main: MainActivity) =
        VisibleUi.views(main.window.decorView).first { VisibleUi.word(it) == "Close" }.performClick()
}
