package app.notification.daily

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.counter.CountManager
import app.di.ApplicationComponent
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.WaterDailyNotificationReceiver
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.dialog.AddWaterDialog
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import com.melraria.foodtracker.trackmealpro.user_info.domain.entity.UserInfo
import androidx.work.WorkManager
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.AppSession
import userinfo.save.UserInfoManager
import java.time.Duration

/**
 * Job 34 from the program's start: MainActivity arms the daily reminders; the water reminder's
 * alarm and worker are set; the alarm, once fired, posts nothing while the water switch is off,
 * else a notification whose tap opens MainActivity on the water dialog.
 */
@RunWith(RobolectricTestRunner::class)
class RemindersFromStartTest {

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    @Test
    fun mainArmsTheWaterReminderWhoseNotificationOpensTheWaterDialog() {
        // Water reminders show from their hour (9 to 21) on: run the clock's zone at 22:00.
        val utcHour = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY)
        val offset = Math.floorMod(22 - utcHour + 12, 24) - 12
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT" + (if (offset < 0) "-" else "+") + Math.abs(offset)))
        try {
            startAndFireWater()
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    private fun startAndFireWater() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = (app as App).generatedComponent() as ApplicationComponent
        (graph.binding21.get() as UserInfoManager).saveUserInfo(UserInfo(
            date = AppUtils.startOfToday().timeInMillis, yearBorn = 1990, gender = UserGender.female,
            tallStart = 165.0, tallCurrent = 165.0, weightStart = 70.0, weightCurrent = 70.0, weightGoal = 65.0,
            activity = UserActivity.Active, belvoTo = UserBelvoTo.weightLoss, detailKgPerWeek = 0.25,
            dietType = UserDietType.Normal, foodAllergies = UserFoodAllergies.Allergens(emptyList()),
        ))
        AppSession.openMainCount = null
        CountManager.openMainCount = null
        val start = Intent(app, MainActivity::class.java).putExtra("KEY_GO_TO_IAP_FIRST", false)
        Robolectric.buildActivity(MainActivity::class.java, start).setup()

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        var water: Intent? = null
        for (i in 0 until 50) {
            settle()
            water = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }
                .firstOrNull { it.component?.className == WaterDailyNotificationReceiver::class.java.name }
            if (water != null) break
            Thread.sleep(20)
        }
        val code = water!!.getIntExtra("KEY_REQUEST_CODE_DAILY_NOTIFICATION", -1)
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(code.toString()).get().isNotEmpty())

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        Hawk.put("KEY_WATER_NOTIFICATION_STATUS", false)
        runBlocking { waterNotificationAlarmJob(app, code, WaterDailyNotificationReceiver()) }
        assertTrue(notifications.allNotifications.none { shadowOf(it.contentIntent).savedIntent.getBooleanExtra("KEY_GO_TO_WATER_FROM_NOTIFICATION", false) })
        Hawk.put("KEY_WATER_NOTIFICATION_STATUS", true)
        WaterDailyNotificationReceiver().onReceive(app, water)

        var tap: Intent? = null
        for (i in 0 until 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            tap = notifications.allNotifications.map { shadowOf(it.contentIntent).savedIntent }
                .firstOrNull { it.getBooleanExtra("KEY_GO_TO_WATER_FROM_NOTIFICATION", false) }
            if (tap != null) break
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, tap!!).setup().get()
        settle()
        assertTrue(main.supportFragmentManager.fragments.any { it is AddWaterDialog })
    }
}
