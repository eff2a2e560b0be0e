package app.notification.daily

import android.Manifest
import app.counter.CountManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.MealDailyNotification
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.BreakfastMealDailyNotificationReceiver
import androidx.work.testing.WorkManagerTestInitHelper
import com.orhanobut.hawk.Hawk
import android.os.Looper
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 34: the breakfast reminder fired at its hour posts the meal notification once the app has
 * been opened twice with notification permission, and posts nothing while notifications are off;
 * its tap opens MainActivity on add-food for breakfast.
 */
@RunWith(RobolectricTestRunner::class)
class BreakfastReminderTest {

    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun fire() {
        val reminder = MealDailyNotification.Breakfast(app)
        val code = reminder.typeDailyNotification.requestCodeNotification + reminder.hour
        BreakfastNotificationTask(app, code, BreakfastMealDailyNotificationReceiver()).run()
    }

    @Test
    fun firedReminderPostsTheBreakfastNotificationUnlessNotificationsAreOff() {
        // The reminder shows from its hour on: run the clock's zone an hour past it.
        val hour = MealDailyNotification.Breakfast(app).hour
        val utcHour = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY)
        val offset = Math.floorMod(hour + 1 - utcHour + 12, 24) - 12
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT" + (if (offset < 0) "-" else "+") + Math.abs(offset)))
        try {
            fireTwice()
        } finally {
            java.util.TimeZone.setDefault(zone)
            CountManager.openMainCount = null
        }
    }

    private fun fireTwice() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Hawk.put("COUNT_OPEN_MAIN", 2)
        CountManager.openMainCount = 2
        Hawk.put("KEY_NOTIFICATION_STATUS", false)
        fire()
        assertEquals(0, shadowOf(manager).allNotifications.size)

        Hawk.put("KEY_NOTIFICATION_STATUS", true)
        fire()
        assertEquals(1, shadowOf(manager).allNotifications.size)

        val tap = shadowOf(shadowOf(manager).allNotifications[0].contentIntent).savedIntent
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) }
        val nav = main.navHostFragment.navController
        assertEquals(R.id.addFoodFragment, nav.currentDestination?.id)
        assertTrue(nav.currentBackStackEntry?.arguments?.getParcelable<LanmeTix>("MEAL_MODE_KEY") is LanmeTix.Breakfast)
    }
}
