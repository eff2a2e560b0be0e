/*
 * Runs as a WorkManager job for the dinner reminder, scanning the request's tags for the one equal
 * to the text of the Dinner entry's requestCodeNotification plus hour. On that tag the
 * notification is shown only when the stored open count is above 1, the entry is enabled, debug
 * mode is off, and the permission check and stored status flag both allow it. Any failed gate logs
 * a "show_notification_error" event naming it. The matching tag then has NotificationHelper
 * schedule the entry's alarm and worker and returns. Every outcome reports success.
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

class DinnerMealDailyNotificationWorker(@JvmField val context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        SharedState.instance.log()
        NotificationHelper.requiredPermissions
        // Runs before the tag scan, so old notifications are cleared on every run, matched or not.
        NotificationHelper.cancelOldNotifications(context)
        // Besides any tag the scheduler set, WorkManager adds the worker's class name, which never
        // equals the key and ends in an error event.
        tags.forEach {
            // Empty tags carry no request code; they are logged and skipped.
            if (it.isEmpty()){
                val param = bundleOf(
                    *arrayOf(
                        "notification_error_type" to "key_request_code_error",
                        "notification_channel" to "dinner_meal_work"
                    )
                )
                param.logEvent("show_notification_error")
                // Skips only this tag; the loop continues with the next one.
                return@forEach
            }
            val dinner = MealDailyNotification.Dinner(context)
            // Cached open count, filled from Hawk on first use
            val openMainCount = CountManager.openMainCount ?: run {
                // An unset Hawk value reads as 1, which is not above 1, so nothing is shown yet
                // the alarm and worker are still scheduled.
                CountManager.openMainCount = Hawk.get("COUNT_OPEN_MAIN", 1)
                Hawk.get("COUNT_OPEN_MAIN", 1)
            }
            // At most 1 opens logs "user_null" and bypasses the key and enable checks.
            if (openMainCount > 1) {
                // Only a tag equal to the string of requestCodeNotification + hour counts; other
                // non-empty tags log "key_request_code_wrong".
                if (it == (dinner.typeDailyNotification.requestCodeNotification + dinner.hour).toString()) {
                    if (dinner.isEnableNotification) {
                        // Debug mode suppresses the notification and logs the error event instead.
                        if (App.debugMode) {
                            val param = bundleOf(
                                *arrayOf(
                                    "notification_error_type" to "app_foreground",
                                    "notification_channel" to "dinner_meal_work"
                                )
                            )
                            param.logEvent("show_notification_error")
                        } else {
                            // The stored KEY_NOTIFICATION_STATUS defaults to true, so only an
                            // explicit false or a failed permission check blocks the notification
                            // here.
                            val checkNotification =
                                NotificationHelper.hasNotificationPermission(context) && Hawk.get("KEY_NOTIFICATION_STATUS", true)
                            if (!checkNotification) {
                                val param = bundleOf(
                                    *arrayOf(
                                        "notification_error_type" to "status_disable",
                                        "notification_channel" to "dinner_meal_work"
                                    )
                                )
                                param.logEvent("show_notification_error")
                            } else {
                                dinner.id
                                SharedState.instance.log()
                                // Shown under "dinner_meal_work", the label every event of this
                                // worker also uses.
                                NotificationHelper.showDailyNotification(
                                    context = context,
                                    dailyNotification = dinner,
                                    notificationChannel = "dinner_meal_work"
                                )
                            }
                        }
                    } else {
                        // The entry's enable switch is off.
                        val param = bundleOf(
                            *arrayOf(
                                "notification_error_type" to "disable_notification",
                                "notification_channel" to "dinner_meal_work"
                            )
                        )
                        param.logEvent("show_notification_error")
                    }
                } else {
                    val param = bundleOf(
                        *arrayOf(
                            "notification_error_type" to "key_request_code_wrong",
                            "notification_channel" to "dinner_meal_work"
                        )
                    )
                    param.logEvent("show_notification_error")
                }
            } else {
                val param = bundleOf(
                    *arrayOf(
                        "notification_error_type" to "user_null",
                        "notification_channel" to "dinner_meal_work"
                    )
                )
                param.logEvent("show_notification_error")
            }
            // Independent of the gates above, so a matching tag schedules even when nothing was
            // shown.
            if (it == (dinner.typeDailyNotification.requestCodeNotification + dinner.hour).toString()) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val workManager = WorkManagerProvider.getInstance(context)
                // Schedules both the alarm and the worker for the Dinner entry through
                // NotificationHelper.
                NotificationHelper.scheduleAlarm(context, dinner, alarmManager)
                NotificationHelper.scheduleWorker(dinner, workManager)
                // Leaves doWork at the first match; remaining tags are not looked at.
                return Result.success()
            }
        }
        // Reached only when no tag matched, including an empty tag set or only empty tags.
        val param = bundleOf(
            *arrayOf(
                "notification_error_type" to "not_found",
                "notification_channel" to "dinner_meal_work"
            )
        )
        param.logEvent("show_notification_error")
        // Success on this path too, so WorkManager does not retry the job.
        return Result.success()
    }
}
