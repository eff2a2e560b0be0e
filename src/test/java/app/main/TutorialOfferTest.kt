package app.main

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import app.di.ApplicationComponent
import app.guide.TutorialDialog
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.rate.RateDialogFragment
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.tutorial.AddFoodEvents
import app.tutorial.FabStateIdle
import com.orhanobut.hawk.Hawk
import testsupport.VisibleUi
import org.junit.Test
import storage.DiscountStore
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWYFragment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.AppSession
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * Job 30: a free user with a profile and no logged food closes the first paywall; the start
 * sequence (permission, rate prompt) then offers the add-food tutorial, once: the next start
 * (rate prompt closed) offers it no more.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialOfferTest {

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(20)
    }

    private fun startAndClosePaywall(): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        // The one-time discount was offered before, so the theme paywall's close goes on to home.
        DiscountStore.countIap = 2
        (main.navHostFragment.childFragmentManager.primaryNavigationFragment as IapPacketWYFragment).binding().closeRight.performClick()
        settle()
        return main
    }

    private fun offers(main: MainActivity) = main.supportFragmentManager.fragments.count { it is TutorialDialog }

    /** Saves a finished profile and grants the notification permission; a fresh session. */
    private fun savedProfile(): App {
        val app = RuntimeEnvironment.getApplication() as App
        ((app.generatedComponent() as ApplicationComponent).binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female,
            tallStart = 165.0, tallCurrent = 165.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0,
            activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25,
            dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppSession.openMainCount = null
        return app
    }

    @After
    fun clearSession() {
        Hawk.delete("KEY_SHOW_TUTORIAL")
        AppSession.openMainCount = null
        DiscountStore.countIap = null
    }

    @Test
    fun aUserWithNoLoggedFoodIsOfferedTheTutorialOnce() {
        val app = savedProfile()

        val first = startAndClosePaywall()
        assertEquals(R.id.fragment_profile, first.flowController.currentDestination?.id)
        assertEquals(1, offers(first))

        // The second open asks for a rating first; closing it goes on to the tutorial check.
        val second = startAndClosePaywall()
        second.supportFragmentManager.fragments.filterIsInstance<RateDialogFragment>().single().binding.close.performClick()
        settle()
        assertEquals(0, offers(second))
    }

    /**
     * The offer's buttons do what they say: "Show me how" starts the quick-add coach mark on home,
     * "Not now" ends the tutorial (offered again here by storing the flag back).
     */
    @Test
    fun showMeHowStartsTheCoachMarkAndNotNowEndsTheTutorial() {
        val app = savedProfile()
        val hint = app.getString(R.string.home_quick_add_hint)

        val first = startAndClosePaywall()
        VisibleUi.tap(first, app.getString(R.string.tutorial_add_food_show))
        assertTrue(first.appViewModel.tutorialState.value is FabStateIdle)
        assertTrue(hint in VisibleUi.texts(first))

        Hawk.put("KEY_SHOW_TUTORIAL", true)
        val second = startAndClosePaywall()
        second.supportFragmentManager.fragments.filterIsInstance<RateDialogFragment>().single().binding.close.performClick()
        settle()
        VisibleUi.tap(second, app.getString(R.string.tutorial_add_food_skip))
        assertTrue(second.appViewModel.tutorialState.value is AddFoodEvents)
        assertFalse(hint in VisibleUi.texts(second))
    }
}
