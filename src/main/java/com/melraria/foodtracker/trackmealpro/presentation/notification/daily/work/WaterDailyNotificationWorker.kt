/*
 * Runs as a WorkManager job that posts the daily water notification whose key matches one of the
 * job's tags, then schedules the next run. For each non-empty tag it builds the sealed
 * WaterDailyNotification subclasses by reflection and compares the tag with the string of hour
 * plus requestCodeNotification. On a match it checks a chain of gates in order: main-screen open
 * count, the notification's own enable flag, App.debugMode, then permission and stored status.
 * Each failed gate logs a show_notification_error event with its own type instead of posting. A
 * match re-arms both the alarm and the worker whether or not anything was posted.
 */
package com.melraria.foodtracker.trackmealpro.presentation.notification.daily.work

import app.notification2.NotificationHelper
import app.analytics.logEvent
import android.app.AlarmManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.core.os.bundleOf
import app.counter.CountManager
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.WaterDailyNotification
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.orhanobut.hawk.Hawk
import state.SharedState
import androidx.work.impl.WorkManagerImpl as WorkManagerProvider

class WaterDailyNotificationWorker(
    val appContext: Context,
    params: WorkerParameters,
) : Worker(appContext, params) {

    /**
     * Returns success on every path, so a missing tag or a failed gate is reported only through
     * analytics and never makes WorkManager retry.
     */
    override fun doWork(): Result {
        SharedState.instance.debug()

        NotificationHelper.cancelOldNotifications(appContext)

        // any stops at the first tag that yields true; an empty tag logs key_request_code_error
        // and moves on to the next tag.
        val subResultTag = tags.any { tag ->
            if (tag.isEmpty()) {
                logEvent(
                    bundleOf(
                        "notification_error_type" to "key_request_code_error",
                        "notification_channel" to "water_work"
                    ), "show_notification_error"
                )
                return@any false
            }
            // Instantiates every sealed subclass that has a constructor taking only a Context
            val listNotification = try {
                // A subclass without such a constructor is dropped by mapNotNull, and any
                // reflection failure gives an empty list, so no tag can match.
                WaterDailyNotification::class.sealedSubclasses.mapNotNull { subclass ->
                    subclass.constructors.firstOrNull { constructor ->
                        constructor.parameters.size == 1 &&
                            constructor.parameters[0].type.classifier == Context::class
                    }?.call(appContext)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                listOf()
            }
            val subResultTagSearch = listNotification.any { notification ->
                if (tag == (notification.hour + notification.typeDailyNotification.requestCodeNotification).toString()) {
                    // Notifications are only shown once the main screen has been opened more than once
                    val userNull = (CountManager.openMainCount ?: run {
                        // When the cached count is null it is loaded from Hawk with default 1 and
                        // cached; an unset value reads 1, fails the > 1 test and logs user_null,
                        // while a stored 2 passes.
                        CountManager.openMainCount = Hawk.get("COUNT_OPEN_MAIN", 1)
                        Hawk.get("COUNT_OPEN_MAIN", 1)
                    }) > 1

                    if (userNull) {
                        if (notification.isEnableNotification) {

                            // In debug mode nothing is posted; the event is logged as
                            // app_foreground.
                            if (App.debugMode) {
                                logEvent(
                                    bundleOf(
                                        "notification_error_type" to "app_foreground",
                                        "notification_channel" to "water_work"
                                    ), "show_notification_error"
                                )
                            } else {
                                // Posting needs both the system notification permission and the
                                // in-app status under KEY_NOTIFICATION_STATUS, which counts as
                                // enabled when unset.
                                val areEnable =
                                    NotificationHelper.hasNotificationPermission(appContext) &&
                                        Hawk.get("KEY_NOTIFICATION_STATUS", true)
                                if (!areEnable) {
                                    logEvent(
                                        bundleOf(
                                            "notification_error_type" to "status_disable",
                                            "notification_channel" to "water_work"
                                        ), "show_notification_error"
                                    )
                                } else {
                                    notification.id
                                    SharedState.instance.debug()
                                    NotificationHelper.showDailyNotification(
                                        appContext, notification, "water_work"
                                    )
                                }
                            }
                        } else {
                            logEvent(
                                bundleOf(
                                    "notification_error_type" to "disable_notification",
                                    "notification_channel" to "water_work"
                                ), "show_notification_error"
                            )
                        }

                    } else {
                        logEvent(
                            bundleOf(
                                "notification_error_type" to "user_null",
                                "notification_channel" to "water_work"
                            ), "show_notification_error"
                        )
                    }

                    // Rescheduling runs after every match, including when a gate blocked posting,
                    // so the daily chain continues.
                    val alarmManagerSchedule =
                        (appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                    val workManager = WorkManagerProvider.getInstance(appContext)

                    NotificationHelper.scheduleAlarm(
                        appContext, notification, alarmManagerSchedule
                    )
                    NotificationHelper.scheduleWorker(
                        notification, workManager
                    )
                    true
                } else {
                    false
                }
            }
            if (subResultTagSearch) {
                // This non-local return leaves both any lambdas and ends doWork right after the
                // first matching tag.
                return Result.success()
            }
            false
        }
        // Reached only when no tag matched, because a match has already returned.
        if (!subResultTag) {
            logEvent(
                bundleOf(
                    "notification_error_type" to "not_found",
                    "notification_channel" to "water_work"
                ), "show_notification_error"
            )
        }
        return Result.success()
    }
}
