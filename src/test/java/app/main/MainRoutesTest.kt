package app.main

import android.content.Intent
import android.os.Looper
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.exit.ExitAppAndRateAppDialogFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.invite.InviteFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.setting.SettingFragment
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.VisibleUi
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.AppSession
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * Screens reached from MainActivity with a saved profile: settings from the report tab's "more"
 * (job 25), the invite screen from home (job 29), and the rate prompt on back from a tab on the
 * first open, whose stars lead to the store or to feedback (job 28).
 */
@RunWith(RobolectricTestRunner::class)
class MainRoutesTest {

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    private fun start(): MainActivity {
        val graph = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female,
            tallStart = 165.0, tallCurrent = 165.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0,
            activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25,
            dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        AppSession.openMainCount = null
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle() }
    }

    private fun screen(main: MainActivity) = main.navHostFragment.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun settingsOpensFromTheReportTabAndLeadsToNotificationSettings() {
        val main = start()
        VisibleUi.tap(main, "Report")
        VisibleUi.tap(main, "More")
        assertTrue(screen(main) is SettingFragment)
        VisibleUi.tap(main, "Notification settings")
        assertEquals(R.id.notificationSettingFragment, main.navHostFragment.navController.currentDestination?.id)
    }

    @Test
    fun homeInviteOpensTheInviteScreen() {
        val main = start()
        (screen(main) as HomeFragment).binding.invite.performClick(); settle()
        assertTrue(screen(main).toString(), screen(main) is InviteFragment)
    }

    @Test
    fun backOnTheFirstOpenAsksForARatingThatLeadsToTheStoreOrFeedback() {
        val main = start()
        main.onBackPressedDispatcher.onBackPressed(); settle()
        main.supportFragmentManager.fragments.filterIsInstance<ExitAppAndRateAppDialogFragment>().single()
        // The prompt's buttons: five stars, rate and exit.
        assertTrue(VisibleUi.texts(main).containsAll(listOf("1 star", "5 stars", "Rate", "Exit")))
        VisibleUi.tap(main, "5 stars")
        VisibleUi.tap(main, "Rate")
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details"))
        assertTrue(main.isFinishing)

        MainActivityResultHandler(main, 1)(2)
        assertEquals(Intent.ACTION_SENDTO, shadowOf(main).nextStartedActivity.action)
    }
}
