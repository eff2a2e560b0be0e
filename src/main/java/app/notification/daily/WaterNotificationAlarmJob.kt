/*
 * Handles one fired water alarm for a trigger hour. It finds the first water notification from
 * loadWaterNotifications whose code plus hour equals that hour, decides whether to show it, and
 * logs a show_notification_error event that names why it did not. It then re-arms that
 * notification's alarm and worker. Unlike the step job, the open-count check runs only after a
 * match, and a low count still reschedules.
 */
package app.notification.daily

import android.app.AlarmManager
import android.content.Context
import androidx.core.os.bundleOf
import androidx.work.WorkManager
import app.counter.CountManager
import app.notification2.NotificationHelper
import app.viewdrag.ViewDragCallback
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.WaterDailyNotificationReceiver
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.SharedState

suspend fun waterNotificationAlarmJob(
    context: Context,
    hour: Int,
    receiver: WaterDailyNotificationReceiver
) {
    val currentNotification = withContext(Dispatchers.IO) {
        loadWaterNotifications(context)
    }

    for (notification in currentNotification) {
        // For example, requestCodeNotification 200 with hour 7 gives 207. The first notification
        // in loader order whose sum equals the trigger is the one handled.
        val triggerHour = notification.typeDailyNotification.requestCodeNotification + notification.hour
        if (triggerHour == hour) {
            // Cached open count. When the cache is null it is filled from Hawk COUNT_OPEN_MAIN,
            // which defaults to 1.
            val isAppOpen = CountManager.openMainCount ?: run {
                CountManager.openMainCount = Hawk.get("COUNT_OPEN_MAIN", 1)
                Hawk.get<Int>("COUNT_OPEN_MAIN", 1)
            }
            // Display is tried only when the count is above 1. A count of 1, including the default
            // for a missing key, logs user_null instead.
            if (isAppOpen > 1) {
                if (notification.isEnableNotification) {
                    // Debug mode logs app_foreground and never shows the notification.
                    if (App.debugMode) {
                        ViewDragCallback.logEvent(
                            bundleOf(
                                "notification_error_type" to "app_foreground",
                                "notification_channel" to "water_alarm"
                            ),
                            "show_notification_error"
                        )
                    } else {
                        // Showing needs the notification permission and KEY_NOTIFICATION_STATUS,
                        // which defaults to true when unset. If either fails, status_disable is
                        // logged.
                        val isAppOpen =
                            NotificationHelper.hasNotificationPermission(
                                context
                            ) && Hawk.get(
                                "KEY_NOTIFICATION_STATUS",
                                true
                            )

                        if (!isAppOpen) {
                            ViewDragCallback.logEvent(
                                bundleOf(
                                    "notification_error_type" to "status_disable",
                                    "notification_channel" to "water_alarm"
                                ),
                                "show_notification_error"
                            )
                        } else {
                            // Debug trace of the notification being shown
                            notification.id
                            SharedState.instance.log()
                            NotificationHelper.showDailyNotification(
                                context,
                                notification,
                                "water_alarm"
                            )
                        }
                    }
                } else {
                    // A disabled notification is logged here but is still rescheduled below.
                    ViewDragCallback.logEvent(
                        bundleOf(
                            "notification_error_type" to "disable_notification",
                            "notification_channel" to "water_alarm"
                        ),
                        "show_notification_error"
                    )
                }
            }else {
                ViewDragCallback.logEvent(
                    bundleOf(
                        "notification_error_type" to "user_null",
                        "notification_channel" to "water_alarm"
                    ),
                    "show_notification_error"
                )
            }

            // Every branch after a match reaches this point, so the alarm and worker are re-armed
            // whether or not anything was shown. The return then skips not_found.
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val workManager = WorkManager.getInstance(context)
            NotificationHelper.scheduleAlarm(context, notification, alarmManager)
            NotificationHelper.scheduleWorker(notification, workManager)

            return
        }
    }

    // Reached only when no notification matched, and no rescheduling happens.
    ViewDragCallback.logEvent(
        bundleOf(
            "notification_error_type" to "not_found",
            "notification_channel" to "water_alarm"
        ),
        "show_notification_error"
    )
}
