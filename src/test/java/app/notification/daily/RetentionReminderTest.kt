package app.notification.daily

import android.Manifest
import android.app.NotificationManager
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.counter.CountManager
import app.tracker.mealpage.AppUtils
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.RetentionDailyNotification
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.RetentionDailyNotificationReceiver
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Job 34: all retention reminders share the 10:00 alarm; fired on the day after the first open,
 * the alarm and then the worker it arms post that day's message (D1), not D0's.
 */
@RunWith(RobolectricTestRunner::class)
class RetentionReminderTest {

    @Test
    fun dayAfterFirstOpenPostsTheDayOneMessage() {
        // The reminder shows from 10:00 on: run the clock's zone at 11:00.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        val offset = Math.floorMod(11 - utcHour + 12, 24) - 12
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (if (offset < 0) "-" else "+") + Math.abs(offset)))
        try {
            val app = RuntimeEnvironment.getApplication()
            WorkManagerTestInitHelper.initializeTestWorkManager(app)
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            Hawk.put("COUNT_OPEN_MAIN", 2)
            Hawk.put("TIME_START_DAY", AppUtils.startOfToday().timeInMillis - TimeUnit.DAYS.toMillis(1))
            val day1 = RetentionDailyNotification.D1(app)
            val code = day1.hour + day1.typeDailyNotification.requestCodeNotification
            val manager = app.getSystemService(NotificationManager::class.java)
            val posted = { shadowOf(manager).allNotifications.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("KEY_ID_NOTIFICATION") } }

            runBlocking { RetentionAlarmCoroutine(app, code, RetentionDailyNotificationReceiver()).run() }
            assertEquals(listOf(day1.id), posted())

            manager.cancelAll()
            val work = WorkManager.getInstance(app).getWorkInfosByTag(code.toString()).get().single()
            WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
            assertEquals(listOf(day1.id), posted())
        } finally {
            TimeZone.setDefault(zone)
            CountManager.openMainCount = null
            CountManager.timeStartDay = null
        }
    }
}
