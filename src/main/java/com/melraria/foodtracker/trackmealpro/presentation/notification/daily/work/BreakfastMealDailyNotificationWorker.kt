/*
 * Runs as a WorkManager job for the breakfast reminder: it walks the request's tags looking for
 * the one equal to the text of the Breakfast entry's requestCodeNotification plus its hour. For
 * that tag the notification is shown only if the stored open count exceeds 1, the entry is
 * enabled, debug mode is off and both the permission check and the stored status flag pass. Each
 * failed gate logs a "show_notification_error" event whose type names the gate. The matching tag
 * then schedules the entry's alarm and worker through NotificationHelper and ends the run. Every
 * path returns success.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification.daily.work

import androidx.work.impl.WorkManagerImpl as WorkManagerProvider
import app.analytics.logEvent
import android.app.AlarmManager
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.notification2.NotificationHelper
import app.counter.CountManager
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.MealDailyNotification
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.orhanobut.hawk.Hawk
import state.SharedState
import androidx.core.os.bundleOf

class BreakfastMealDailyNotificationWorker(@JvmField val context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        SharedState.instance.log()
        NotificationHelper.requiredPermissions
        // Old notifications are cleared before any tag is examined, so this happens even on runs
        // that end at "not_found".
        NotificationHelper.cancelOldNotifications(context)
        // WorkManager also tags each request with the worker's class name, so that tag never
        // matches the key and takes the error-logging paths below.
        tags.forEach {
            // An empty tag cannot hold a request code, so it is reported and skipped.
            if (it.isEmpty()){
                val param = bundleOf(
                    *arrayOf(
                        "notification_error_type" to "key_request_code_error",
                        "notification_channel" to "breakfast_meal_work"
                    )
                )
                param.logEvent("show_notification_error")
                // Works as a continue: only this tag is dropped and the loop goes on with the next
                // one.
                return@forEach
            }
            val breakfast = MealDailyNotification.Breakfast(context)
            // Cached open count, filled from Hawk on first use
            val openMainCount = CountManager.openMainCount ?: run {
                // Hawk falls back to 1 when nothing is stored, which fails the > 1 gate, so such a
                // run shows nothing but still schedules below.
                CountManager.openMainCount = Hawk.get("COUNT_OPEN_MAIN", 1)
                Hawk.get("COUNT_OPEN_MAIN", 1)
            }
            // Counts of 2 or more pass; 1 or less logs "user_null" and skips every check below.
            if (openMainCount > 1) {
                // The tag must equal the text of requestCodeNotification + hour exactly; any other
                // non-empty tag logs "key_request_code_wrong".
                if (it == (breakfast.typeDailyNotification.requestCodeNotification + breakfast.hour).toString()) {
                    if (breakfast.isEnableNotification) {
                        // With debug mode on, no notification is shown and only the error event is
                        // logged.
                        if (App.debugMode) {
                            val param = bundleOf(
                                *arrayOf(
                                    "notification_error_type" to "app_foreground",
                                    "notification_channel" to "breakfast_meal_work"
                                )
                            )
                            param.logEvent("show_notification_error")
                        } else {
                            // Needs both the permission check and the KEY_NOTIFICATION_STATUS
                            // flag, which is read as true when unset.
                            val checkNotification =
                                NotificationHelper.hasNotificationPermission(context) && Hawk.get("KEY_NOTIFICATION_STATUS", true)
                            if (!checkNotification) {
                                val param = bundleOf(
                                    *arrayOf(
                                        "notification_error_type" to "status_disable",
                                        "notification_channel" to "breakfast_meal_work"
                                    )
                                )
                                param.logEvent("show_notification_error")
                            } else {
                                breakfast.id
                                SharedState.instance.log()
                                // Uses the same "breakfast_meal_work" channel label that every
                                // event of this worker carries.
                                NotificationHelper.showDailyNotification(
                                    context = context,
                                    dailyNotification = breakfast,
                                    notificationChannel = "breakfast_meal_work"
                                )
                            }
                        }
                    } else {
                        // The entry's own enable switch is off.
                        val param = bundleOf(
                            *arrayOf(
                                "notification_error_type" to "disable_notification",
                                "notification_channel" to "breakfast_meal_work"
                            )
                        )
                        param.logEvent("show_notification_error")
                    }
                } else {
                    val param = bundleOf(
                        *arrayOf(
                            "notification_error_type" to "key_request_code_wrong",
                            "notification_channel" to "breakfast_meal_work"
                        )
                    )
                    param.logEvent("show_notification_error")
                }
            } else {
                val param = bundleOf(
                    *arrayOf(
                        "notification_error_type" to "user_null",
                        "notification_channel" to "breakfast_meal_work"
                    )
                )
                param.logEvent("show_notification_error")
            }
            // Checked again outside all the gates, so a matching tag schedules even when a gate
            // above suppressed the notification.
            if (it == (breakfast.typeDailyNotification.requestCodeNotification + breakfast.hour).toString()) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val workManager = WorkManagerProvider.getInstance(context)
                // The alarm and the worker for this entry are both scheduled through
                // NotificationHelper before the run ends.
                NotificationHelper.scheduleAlarm(context, breakfast, alarmManager)
                NotificationHelper.scheduleWorker(breakfast, workManager)
                // The first matching tag ends doWork, so later tags are never examined.
                return Result.success()
            }
        }
        // Reached only when no tag matched, which includes an empty tag set or one holding only
        // empty tags.
        val param = bundleOf(
            *arrayOf(
                "notification_error_type" to "not_found",
                "notification_channel" to "breakfast_meal_work"
            )
        )
        param.logEvent("show_notification_error")
        // Success even here, so WorkManager does not retry the job.
        return Result.success()
    }
}
