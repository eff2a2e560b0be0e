/*
 * Runs as a WorkManager job that treats each of its tags as a request code, builds every retention
 * notification variant, shows the enabled variant whose code matches, and then books the next one.
 * A code is the string form of a variant's hour plus its
 * typeDailyNotification.requestCodeNotification, compared with the tag. Display needs an open
 * count above 1, App.debugMode off, the system permission and the stored KEY_NOTIFICATION_STATUS
 * switch. Each failed check logs show_notification_error with its own type instead. Scheduling
 * picks, among the variants with the same code still inside their dayRetention window, the one
 * with the smallest dayRetention, and hands it to both an alarm and a new worker.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification.daily.work

import app.analytics.logEvent
import android.app.AlarmManager
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.core.os.bundleOf
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.RetentionDailyNotification
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.orhanobut.hawk.Hawk
import kotlin.math.abs
import app.notification2.NotificationHelper
import app.counter.CountManager
import state.SharedState
import app.tracker.mealpage.AppUtils
import androidx.work.impl.WorkManagerImpl as WorkManagerProvider

class RetentionDailyNotificationWorker(
    val context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    /**
     * Tags are walked one at a time, and the first tag that leads to a schedule ends the run.
     */
    override fun doWork(): Result {
        SharedState.instance.debug()
        // Runs once per run, before any tag is read, so it happens even when no tag matches.
        NotificationHelper.cancelOldNotifications(context)
        // Besides the tags set on the request, WorkManager includes the worker class name here,
        // and that entry goes through the same comparisons as the others.
        val requestCodeList = tags
        requestCodeList.forEach { requestCode ->
            if (requestCode.isEmpty()) {
                logEvent(
                    bundleOf(
                        "notification_error_type" to "key_request_code_error",
                        "notification_channel" to "retention_work"
                    ),
                    "show_notification_error"
                )
                // Skips only this tag; later tags are still examined.
                return@forEach
            }
            // Builds one instance of every sealed subclass through its single Context constructor
            val notifications: List<RetentionDailyNotification> = try {
                // If any constructor call throws, the whole list becomes empty, so nothing is
                // shown or scheduled for this tag and the loop moves on to the next tag.
                // Subclasses that have no one-Context constructor are dropped by mapNotNull.
                RetentionDailyNotification::class.sealedSubclasses.mapNotNull { subclass ->
                    subclass.constructors.firstOrNull { constructor ->
                        constructor.parameters.size == 1 &&
                                constructor.parameters[0].type.classifier == Context::class
                    }?.call(context)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            for (notification in notifications) {
                // isEnableNotification is part of the match, so a disabled variant is passed over
                // here without any log, and a later variant with the same code can be chosen
                // instead.
                if (requestCode == (notification.hour + notification.typeDailyNotification.requestCodeNotification).toString() && notification.isEnableNotification) {
                    val cachedCountOpenMain = CountManager.openMainCount
                    val countOpenMain: Int
                    if (cachedCountOpenMain == null) {
                        // On a cache miss the stored count (default 1) is copied into
                        // CountManager, so later reads in the same process skip Hawk. With nothing
                        // stored the count is 1 and the user_null branch is taken.
                        CountManager.openMainCount = Hawk.get("COUNT_OPEN_MAIN", 1)
                        countOpenMain = Hawk.get("COUNT_OPEN_MAIN", 1)
                    } else {
                        countOpenMain = cachedCountOpenMain
                    }
                    val needToShowNotification = countOpenMain > 1
                    if (needToShowNotification) {
                        if (notification.isEnableNotification) {
                            // With App.debugMode set, nothing is shown and the reason is logged as
                            // app_foreground.
                            if (!App.debugMode) {
                                // Both the system permission and the in-app switch must allow
                                // display; the switch defaults to true when it was never stored.
                                val hasNotification = NotificationHelper.hasNotificationPermission(context) &&
                                        Hawk.get("KEY_NOTIFICATION_STATUS", true)
                                if (!hasNotification) {
                                    logEvent(
                                        bundleOf(
                                            "notification_error_type" to "status_disable",
                                            "notification_channel" to "retention_work"
                                        ),
                                        "show_notification_error"
                                    )
                                } else {
                                    notification.id
                                    SharedState.instance.debug()
                                    NotificationHelper.showDailyNotification(context, notification, "retention_work")
                                }
                            } else {
                                logEvent(
                                    bundleOf(
                                        "notification_error_type" to "app_foreground",
                                        "notification_channel" to "retention_work"
                                    ),
                                    "show_notification_error"
                                )
                            }
                        } else {
                            logEvent(
                                bundleOf(
                                    "notification_error_type" to "disable_notification",
                                    "notification_channel" to "retention_work"
                                ),
                                "show_notification_error"
                            )
                        }
                    } else {
                        logEvent(
                            bundleOf(
                                "notification_error_type" to "user_null",
                                "notification_channel" to "retention_work"
                            ),
                            "show_notification_error"
                        )
                    }
                    // Only the first subclass whose code matches the tag on its day is handled.
                    break
                }
            }
            // These are fetched for every non-empty tag, even when no variant matched it.
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val workManagerProvider = WorkManagerProvider.getInstance(context)
            // Keeps notifications with this tag's code whose dayRetention is greater than the
            // whole days since TIME_START_DAY. For example, a start three days ago gives
            // durationBetween 3, so only dayRetention of 4 or more survives. The count is rounded
            // to the nearest day, so a clock change does not shift it, and abs counts a future
            // start the same way.
            val filteredNotifications = notifications.filter { retentionNotification ->
                val millisInDay: Long = 1000L * 60 * 60 * 24
                val todayInMillis = AppUtils.startOfToday().timeInMillis
                val cachedTimeStartDay = CountManager.timeStartDay
                val timeStartDay: Long
                if (cachedTimeStartDay == null) {
                    // With no stored start the fallback is the start of today, which gives
                    // durationBetween 0, so every variant with this code and a dayRetention of 1
                    // or more passes.
                    CountManager.timeStartDay = Hawk.get("TIME_START_DAY", AppUtils.startOfToday().timeInMillis)
                    timeStartDay = Hawk.get("TIME_START_DAY", AppUtils.startOfToday().timeInMillis)
                } else {
                    timeStartDay = cachedTimeStartDay
                }
                val durationBetween = (abs(todayInMillis - timeStartDay) + millisInDay / 2) / millisInDay
                // Only the code and dayRetention are compared here, not isEnableNotification, so a
                // disabled variant can still be scheduled.
                val done = requestCode == (retentionNotification.hour + retentionNotification.typeDailyNotification.requestCodeNotification).toString() &&
                        durationBetween.toInt() < retentionNotification.dayRetention
                done
            }
            // The smallest remaining dayRetention is booked next. If several variants share it,
            // the earliest in sealedSubclasses order wins. An empty filter yields null, and the
            // loop continues with the next tag.
            val nextNotificationToSchedule = filteredNotifications.minByOrNull { it.dayRetention }
            if (nextNotificationToSchedule != null) {
                NotificationHelper.scheduleAlarm(context, nextNotificationToSchedule, alarmManager)
                NotificationHelper.scheduleWorker(nextNotificationToSchedule, workManagerProvider)
                // Returning here ends the run, so tags after this one are not looked at.
                return Result.success()
            }
        }
        // Reached when no tag produced a schedule. This includes a tag whose notification was
        // shown but whose variants have all passed their dayRetention.
        logEvent(
            bundleOf(
                "notification_error_type" to "not_found",
                "notification_channel" to "retention_work"
            ),
            "show_notification_error"
        )
        // Success is reported even when nothing was shown or scheduled, so WorkManager does not
        // retry this job.
        return Result.success()
    }
}
