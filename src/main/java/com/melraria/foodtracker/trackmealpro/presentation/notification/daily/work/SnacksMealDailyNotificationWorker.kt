/*
 * Runs as a WorkManager job for the snacks meal reminder: it builds one
 * MealDailyNotification.Snacks, tries to show it, and books the next alarm and worker for it. Each
 * tag is treated as a request code and matched against the string of the reminder's hour plus its
 * typeDailyNotification.requestCodeNotification. Showing and scheduling are separate steps. The
 * display checks (open count above 1, matching code, enabled flag, App.debugMode off, permission
 * and stored status) only decide whether the reminder appears, while any matching tag schedules it
 * again. The first matching tag ends the run, and every path returns Result.success(), so
 * WorkManager never retries.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification.daily.work

import app.analytics.logEvent
import android.app.AlarmManager
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.core.os.bundleOf
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.MealDailyNotification
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.orhanobut.hawk.Hawk
import app.notification2.NotificationHelper
import app.counter.CountManager
import state.SharedState
import androidx.work.impl.WorkManagerImpl as WorkManagerProvider

class SnacksMealDailyNotificationWorker(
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
                        "notification_channel" to "snacks_meal_work"
                    ),
                    "show_notification_error"
                )
                // Moves to the next tag without building the reminder or touching the open count.
                return@forEach
            }
            // A fresh instance is built for each non-empty tag, so its hour and flags are read
            // again every time.
            val snacksNotification = MealDailyNotification.Snacks(context)
            val cachedCountOpenMain = CountManager.openMainCount
            val countOpenMain: Int
            // On a cache miss, the Hawk value (default 1) is copied into CountManager. A stored
            // count of 1 or less logs "user_null" and shows nothing.
            if (cachedCountOpenMain == null) {
                CountManager.openMainCount = Hawk.get("COUNT_OPEN_MAIN", 1)
                countOpenMain = Hawk.get("COUNT_OPEN_MAIN", 1)
            } else {
                countOpenMain = cachedCountOpenMain
            }
            val needToShowNotification = countOpenMain > 1

            // The open count is checked before the code. With a count of 1 or less, a tag that
            // does not match logs user_null rather than key_request_code_wrong.
            if (needToShowNotification) {
                if (requestCode == (snacksNotification.hour + snacksNotification.typeDailyNotification.requestCodeNotification).toString()) {
                    if (snacksNotification.isEnableNotification) {
                        // In debug mode, display is skipped and logged as app_foreground.
                        if (!App.debugMode) {
                            // Display needs both the system permission and the stored
                            // KEY_NOTIFICATION_STATUS switch, which defaults to true when unset.
                            val hasNotification = NotificationHelper.hasNotificationPermission(context) &&
                                    Hawk.get("KEY_NOTIFICATION_STATUS", true)
                            if (!hasNotification) {
                                logEvent(
                                    bundleOf(
                                        "notification_error_type" to "status_disable",
                                        "notification_channel" to "snacks_meal_work"
                                    ),
                                    "show_notification_error"
                                )
                            } else {
                                snacksNotification.id
                                SharedState.instance.debug()
                                NotificationHelper.showDailyNotification(context, snacksNotification, "snacks_meal_work")
                            }
                        } else {
                            logEvent(
                                bundleOf(
                                    "notification_error_type" to "app_foreground",
                                    "notification_channel" to "snacks_meal_work"
                                ),
                                "show_notification_error"
                            )
                        }
                    } else {
                        logEvent(
                            bundleOf(
                                "notification_error_type" to "disable_notification",
                                "notification_channel" to "snacks_meal_work"
                            ),
                            "show_notification_error"
                        )
                    }
                } else {
                    // Only reached when the open count is above 1, because the code check sits
                    // inside that branch.
                    logEvent(
                        bundleOf(
                            "notification_error_type" to "key_request_code_wrong",
                            "notification_channel" to "snacks_meal_work"
                        ),
                        "show_notification_error"
                    )
                }
            } else {
                logEvent(
                    bundleOf(
                        "notification_error_type" to "user_null",
                        "notification_channel" to "snacks_meal_work"
                    ),
                    "show_notification_error"
                )
            }

            // Scheduling depends only on the code match. The reminder is rebooked even when it was
            // disabled, blocked by permission, skipped in debug mode or held back by the open
            // count above.
            if (requestCode == (snacksNotification.hour + snacksNotification.typeDailyNotification.requestCodeNotification).toString()) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val workManagerProvider = WorkManagerProvider.getInstance(context)
                NotificationHelper.scheduleAlarm(context, snacksNotification, alarmManager)
                NotificationHelper.scheduleWorker(snacksNotification, workManagerProvider)
                // The first matching tag ends the run, and later tags are not examined.
                return Result.success()
            }
        }
        // Reached when no tag matched the reminder's code, in which case nothing is rebooked from
        // this run.
        logEvent(
            bundleOf(
                "notification_error_type" to "not_found",
                "notification_channel" to "snacks_meal_work"
            ),
            "show_notification_error"
        )
        return Result.success()
    }
}
