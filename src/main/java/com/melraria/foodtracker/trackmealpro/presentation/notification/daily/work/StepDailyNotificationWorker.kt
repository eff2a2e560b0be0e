/*
 * Runs as a WorkManager job for step reminders: for each tag it builds every StepDailyNotification
 * variant, shows the first one whose code matches, and books an alarm and a new worker for that
 * same variant. The code is the string of a variant's hour plus its
 * typeDailyNotification.requestCodeNotification, compared with the tag. A stored open count above
 * 1 skips the tag with an end_schedule log, so variants are only built, shown and rebooked while
 * the count is 1 or less. Display also needs the enabled flag, App.debugMode off, the system
 * permission and the stored status, and each failed check is logged under step_work. Every path
 * returns Result.success().
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification.daily.work

import app.analytics.logEvent
import android.app.AlarmManager
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.core.os.bundleOf
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.StepDailyNotification
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.orhanobut.hawk.Hawk
import app.notification2.NotificationHelper
import app.counter.CountManager
import state.SharedState
import androidx.work.impl.WorkManagerImpl as WorkManagerProvider

class StepDailyNotificationWorker(
    val context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        SharedState.instance.debug()
        // Runs once per run, before any tag is checked, so it happens even when no tag matches.
        NotificationHelper.cancelOldNotifications(context)
        val requestCodeList = tags
        requestCodeList.forEach { requestCode ->
            if (requestCode.isEmpty()) {
                logEvent(
                    bundleOf(
                        "notification_error_type" to "key_request_code_error",
                        "notification_channel" to "step_work"
                    ),
                    "show_notification_error"
                )
                // Skips only this tag; later tags are still examined.
                return@forEach
            }
            val cachedCountOpenMain = CountManager.openMainCount
            val countOpenMain: Int
            // On a cache miss, the Hawk value (default 1) is copied into CountManager.
            if (cachedCountOpenMain == null) {
                CountManager.openMainCount = Hawk.get("COUNT_OPEN_MAIN", 1)
                countOpenMain = Hawk.get("COUNT_OPEN_MAIN", 1)
            } else {
                countOpenMain = cachedCountOpenMain
            }
            val needToShowNotification = countOpenMain > 1

            // A count above 1 logs end_schedule and moves to the next tag without showing or
            // rebooking anything. When every tag takes this branch, no further step worker is
            // booked from this run.
            if (needToShowNotification) {
                logEvent(
                    bundleOf(
                        "notification_error_type" to "end_schedule",
                        "notification_channel" to "step_work"
                    ),
                    "show_notification_error"
                )
                return@forEach
            }

            // Builds one instance of every sealed subclass through its single Context constructor
            val notifications: List<StepDailyNotification> = try {
                // If any constructor call throws, the list is empty and this tag falls through
                // without its own log. Variants without a one-Context constructor are dropped by
                // mapNotNull.
                StepDailyNotification::class.sealedSubclasses.mapNotNull { subclass ->
                    subclass.constructors.firstOrNull { constructor ->
                        constructor.parameters.size == 1 &&
                                constructor.parameters[0].type.classifier == Context::class
                    }?.call(context)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            notifications.forEach { notification ->
                if (requestCode == (notification.hour + notification.typeDailyNotification.requestCodeNotification).toString()) {
                    if (notification.isEnableNotification) {
                        // In debug mode, display is skipped and logged as app_foreground.
                        if (!App.debugMode) {
                            // Both the system permission and the stored KEY_NOTIFICATION_STATUS
                            // switch (default true) must allow display.
                            val hasNotification = NotificationHelper.hasNotificationPermission(context) &&
                                    Hawk.get("KEY_NOTIFICATION_STATUS", true)
                            if (!hasNotification) {
                                logEvent(
                                    bundleOf(
                                        "notification_error_type" to "status_disable",
                                        "notification_channel" to "step_work"
                                    ),
                                    "show_notification_error"
                                )
                            } else {
                                notification.id
                                SharedState.instance.debug()
                                NotificationHelper.showDailyNotification(context, notification, "step_work")
                            }
                        } else {
                            logEvent(
                                bundleOf(
                                    "notification_error_type" to "app_foreground",
                                    "notification_channel" to "step_work"
                                ),
                                "show_notification_error"
                            )
                        }
                    } else {
                        logEvent(
                            bundleOf(
                                "notification_error_type" to "disable_notification",
                                "notification_channel" to "step_work"
                            ),
                            "show_notification_error"
                        )
                    }
                    // The matched variant is rebooked whatever the display outcome above,
                    // including when it is disabled.
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val workManagerProvider = WorkManagerProvider.getInstance(context)
                    NotificationHelper.scheduleAlarm(context, notification, alarmManager)
                    NotificationHelper.scheduleWorker(notification, workManagerProvider)
                    // forEach is inline, so this returns from doWork itself and ends the run at
                    // the first matching variant of the first matching tag.
                    return Result.success()
                }
            }
        }
        // Reached when no tag led to a matched variant, including tags skipped by the open count
        // or by a failed build.
        logEvent(
            bundleOf(
                "notification_error_type" to "not_found",
                "notification_channel" to "step_work"
            ),
            "show_notification_error"
        )
        return Result.success()
    }
}
