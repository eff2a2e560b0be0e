/*
 * Builds the daily notifications of several sealed families by reflection and hands each chosen
 * one to NotificationHelper for both an alarm and a worker. schedule is a suspend function:
 * reflection runs on Dispatchers.Default, while scheduling runs on the caller's context. Families
 * are handled in a fixed order: step, Discord (skipped for premium users), retention (only one),
 * meal and water. If reflection throws for one family, that family is logged and treated as empty,
 * and the later families are still scheduled.
 */
package app.notification2

import android.app.AlarmManager
import android.content.Context
import androidx.work.WorkManager
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.DiscordDailyNotification
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.MealDailyNotification
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.RetentionDailyNotification
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.StepDailyNotification
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.WaterDailyNotification
import com.core.adslib.sdk.nonecopy.AdsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call fetches fresh subclass instances, so the same alarms and workers are registered again
 * whenever schedule runs.
 */
class ScheduleDailyNotificationsJob (private val context: Context)
{
    suspend fun schedule() {
        // Both schedulers are fetched once and shared by every family below.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val workManager = WorkManager.getInstance(context)

        // Each notification type is built by instantiating its sealed subclasses through their (Context) constructor
        val stepDailyNotification = withContext(Dispatchers.Default) {
            try {
                // Subclasses without a constructor taking exactly one Context are dropped by
                // mapNotNull. An exception thrown by any constructor call empties the whole
                // family, not just that subclass.
                StepDailyNotification::class.sealedSubclasses
                    .mapNotNull { it.constructors.firstOrNull { it.parameters.size == 1 && it.parameters[0].type.classifier == Context::class }?.call(context) }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }



        // Each instance gets an alarm first and then a worker, the same order used for every
        // family.
        stepDailyNotification.forEach {
            NotificationHelper.scheduleAlarm(context, it, alarmManager)
            NotificationHelper.scheduleWorker(it, workManager)

        }
        // Premium status is read only here, so premium users get no Discord notifications while
        // the other families stay unchanged.
        if (!AdsUtils.isPremium(context)) {
            val discordDailyNotification = withContext(Dispatchers.Default) {
                try {
                    DiscordDailyNotification::class.sealedSubclasses
                        .mapNotNull { it.constructors.firstOrNull { it.parameters.size == 1 && it.parameters[0].type.classifier == Context::class }?.call(context) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    emptyList()
                }
            }

            discordDailyNotification.forEach {
                NotificationHelper.scheduleAlarm(context, it, alarmManager)
                NotificationHelper.scheduleWorker(it, workManager)

            }
        }
        // Retention instances are built the same way, but unlike the other families not all of
        // them are scheduled.
        val retentionDailyNotification = withContext(Dispatchers.Default) {
            try {
                RetentionDailyNotification::class.sealedSubclasses
                    .mapNotNull { it.constructors.firstOrNull { it.parameters.size == 1 && it.parameters[0].type.classifier == Context::class }?.call(context) }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }

        // Only the first retention notification with a positive alarm time is scheduled
        retentionDailyNotification.sortedWith(RetentionNotificationComparator())
            .filter { (it.timeAlarmNotification ?: 0L) > 0 }
            .firstOrNull()
            ?.takeIf { it.timeAlarmNotification != null }
            ?.let { notification ->
                NotificationHelper.scheduleAlarm(context, notification, alarmManager)
                // Sorting comes before filtering, so RetentionNotificationComparator decides the
                // winner. A null time counts as 0 and is excluded: for sorted times null, 0, 500,
                // 300, only 500 is scheduled.
                NotificationHelper.scheduleWorker(notification, workManager)
            }

        val mealDailyNotification = withContext(Dispatchers.Default) {
            try {
                // Meal notifications are all scheduled, with no premium or time check.
                MealDailyNotification::class.sealedSubclasses
                    .mapNotNull { it.constructors.firstOrNull { it.parameters.size == 1 && it.parameters[0].type.classifier == Context::class }?.call(context) }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }


        mealDailyNotification.forEach {
            NotificationHelper.scheduleAlarm(context, it, alarmManager)
            NotificationHelper.scheduleWorker(it, workManager)
        }

        val waterDailyNotification = withContext(Dispatchers.Default) {
            try {
                WaterDailyNotification::class.sealedSubclasses
                    .mapNotNull { it.constructors.firstOrNull { it.parameters.size == 1 && it.parameters[0].type.classifier == Context::class }?.call(context) }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }

        // Water notifications, like step and meal, are each scheduled without filtering.
        waterDailyNotification.forEach {
            NotificationHelper.scheduleAlarm(context, it, alarmManager)
            NotificationHelper.scheduleWorker(it, workManager)
        }

    }
}
