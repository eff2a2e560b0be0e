/*
 * Runs when a scheduled daily-notification job fires. For each non-empty tag on the work, it loads
 * five notification lists and re-arms every entry whose tag matches, using both an alarm and
 * enqueued work. It then shows at most one matching notification. The set it may show depends on
 * whether getUserTodayUC.isAllowed() returns null and on premium status. Showing is gated in
 * finish by app foreground state and two enable flags.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification

import app.calories2.CaloriesDailyRepository
import F3.GetUserTodayUC
import F1.r_2
import android.app.AlarmManager
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.notification2.NotificationHelper
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.DailyNotification
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.MealDailyNotification
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.orhanobut.hawk.Hawk
import a8.CalendarProvider
import app.counter.CountManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.math.abs
import M7.f_2

@HiltWorker
class DailyNotificationWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted params: WorkerParameters,
    private val caloriesDailyRepository: CaloriesDailyRepository,
    private val getUserTodayUC: GetUserTodayUC,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        f_2.u(*arrayOf<Any>())

        // Tags come from the WorkerParameters. The method returns as soon as one notification is
        // chosen, so any later tags are not examined.
        for (tag in tags) {
            if (tag.isEmpty()) continue

            val listMealNotifications = DailyNotification.loadMealNotifications(context)
            val listRetentionNotifications = DailyNotification.loadRetentionNotifications(context)
            val listDailyNotifications = DailyNotification.loadDailyNotifications(context)
            val listExtraNotifications = DailyNotification.loadExtraNotifications(context)
            val listFoodNotifications = DailyNotification.loadFoodNotifications(context)

            // A non-null result selects the daily, extra and food lists, plus the retention list
            // for non-premium users. A null result selects only the meal list.
            val calendarToday = getUserTodayUC.isAllowed()
            val listAllDaySchedule =
                if (calendarToday != null) {
                    if (AdsUtils.isPremium(context)) {
                        listDailyNotifications + listExtraNotifications + listFoodNotifications
                    } else {
                        listRetentionNotifications + listDailyNotifications + listExtraNotifications + listFoodNotifications
                    }
                } else {
                    listMealNotifications
                }
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmHelper = r_2.b(context)

            // A work tag is the notification hour plus its request code
            for (dailyNotification in (listMealNotifications + listRetentionNotifications + listExtraNotifications + listFoodNotifications)) {
                if (tag == "${dailyNotification.hour + dailyNotification.typeDailyNotification.requestCodeNotification}") {
                    NotificationHelper.scheduleAlarm(context, dailyNotification, alarmManager)
                    NotificationHelper.enqueueWork(dailyNotification, alarmHelper)
                }
            }

            val filteredDailyNotifications = listDailyNotifications
                .filter { notification ->
                    val nowTime = CalendarProvider.now().timeInMillis
                    // The start time is cached in CountManager.timeStartDay. When unset, it is
                    // read from Hawk key TIME_START_DAY, defaulting to the current time, which
                    // makes the elapsed day count 0.
                    val longMilliseconds = CountManager.timeStartDay ?: run {
                        CountManager.timeStartDay =
                            Hawk.get("TIME_START_DAY", CalendarProvider.now().timeInMillis) as Long?
                        Hawk.get("TIME_START_DAY", CalendarProvider.now().timeInMillis) as Long
                    }
                    // Counts whole days by integer division, and abs ignores which time is later.
                    // For example, 277,200,000 ms (3 days 5 hours) / 86,400,000 gives 3.
                    val numberDayCreate = abs(nowTime - longMilliseconds) / (1000 * 60 * 60 * 24)
                    tag == "${notification.hour + notification.typeDailyNotification.requestCodeNotification}" && numberDayCreate.toInt() < notification.dayRetention
                }
            // Of the matching daily entries still inside their retention window, only the one with
            // the smallest dayRetention is re-armed. If none remain, no daily entry is re-armed
            // for this tag.
            filteredDailyNotifications
                .minByOrNull { it.dayRetention }
                ?.let { notification ->
                    NotificationHelper.scheduleAlarm(context, notification, alarmManager)
                    NotificationHelper.enqueueWork(notification, alarmHelper)
                }

            // The first enabled, tag-matching entry in the chosen set decides the outcome. A meal
            // entry is shown only when isListFoodEmpty returns true, otherwise the scan continues.
            // Any other type is shown at once.
            for (dailyNotification in listAllDaySchedule) {
                if (tag == "${dailyNotification.hour + dailyNotification.typeDailyNotification.requestCodeNotification}" && dailyNotification.isEnableNotification) {
                    if (dailyNotification is MealDailyNotification) {
                        if (dailyNotification.isListFoodEmpty(caloriesDailyRepository)) {
                            return finish(dailyNotification)
                        }
                    } else return finish(dailyNotification)
                }
            }
        }

        // Success is returned even when no entry matched any tag.
        return Result.success()
    }

    /**
     * Shows the notification only if the app is in the background, system notifications are
     * enabled and Hawk key KEY_NOTIFICATION_STATUS is true (default true). It returns success
     * either way, so a suppressed notification still completes the work.
     */
    private fun finish(dailyNotification: DailyNotification): Result{
        if (!App.isAppForeground && NotificationHelper.areNotificationsEnabled(context) && Hawk.get("KEY_NOTIFICATION_STATUS", true) as Boolean
        ) {
            f_2.u(*arrayOf<Any>())
            NotificationHelper.showNotification(context, dailyNotification)
        }

        return Result.success()
    }
}
