package engage

import android.Manifest
import android.content.Intent
import android.os.Looper
import app.di.ApplicationComponent
import app.notification2.RemoteConfigFetcher
import com.google.firebase.messaging.RemoteMessage
import com.melraria.foodtracker.trackmealpro.BuildConfig
import com.melraria.foodtracker.trackmealpro.presentation.notification.MyFirebaseMessagingService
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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import session.AppSession
import usecase.UpsertUserInfoUseCase
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * Jobs 36, 37 and 38 as a user reaches them (job 28's exit prompt: MainRoutesTest): MainActivity opened with a saved profile, on the
 * home tab.
 */
@RunWith(RobolectricTestRunner::class)
class EngageFromMainTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(20)
    }

    private fun openMain(): MainActivity {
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
        AppSession.openMainCount = null
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        assertEquals(R.id.fragment_profile, main.navHostFragment.navController.currentDestination?.id)
        return main
    }

    /** Job 36: a push message delivered to the messaging service is passed on to MainActivity's receiver. */
    @Test
    fun aPushMessageIsPassedOnToTheOpenMainScreen() {
        val main = openMain()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).get()

        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("k", "v").build())

        val sent = shadowOf(app).broadcastIntents.last()
        assertEquals("com.melraria.foodtracker.trackmealpro.ACTION_MESSAGING", sent.action)
        assertEquals(app.packageName, sent.`package`)
        assertTrue(shadowOf(app).getReceiversForIntent(sent).contains(main.messagingReceiver))
    }

    /** Job 37: the exit prompt that back on home opens is tracked as a screen view. */
    @Test
    fun theExitPromptIsTrackedAsAScreen() {
        val main = openMain()
        ShadowLog.clear()
        main.onBackPressedDispatcher.onBackPressed(); settle()

        val logged = ShadowLog.getLogsForTag("Tracking").map { it.msg }
        val at = logged.indexOf("eventName: screen_view")
        assertTrue(logged.toString(), at >= 0 && "[screen_name] = ExitAppAndRateAppDialogFragment" in logged.drop(at))
    }

    /** Job 38: the app's start fetches remote config with the app's own fetch interval. */
    @Test
    fun theStartFetchesRemoteConfigWithTheAppsInterval() {
        openMain()
        val settings = { RemoteConfigFetcher.getConfigClient().info.configSettings.minimumFetchIntervalInSeconds }
        for (i in 0 until 100) if (settings() != 43200L) break else Thread.sleep(50)

        assertEquals(BuildConfig.REMOTE_APP_CONFIG_MIN_FETCH_INTERVAL_IN_SECONDS, settings())
    }
}
