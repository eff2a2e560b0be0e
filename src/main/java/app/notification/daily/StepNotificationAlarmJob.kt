/*
 * Handles one fired step alarm for a trigger hour. It shows the first loaded step notification
 * whose code plus hour equals that hour, or logs a show_notification_error event that names why it
 * did not. It then re-arms that notification's alarm and worker. A stored open count above 1 ends
 * the job before anything is loaded or rescheduled.
 */
package app.notification.daily

import android.app.AlarmManager
import android.content.Context
import androidx.core.os.bundleOf
import androidx.work.WorkManager
import app.counter.CountManager
import app.notification2.NotificationHelper
import app.viewdrag.ViewDragCallback
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.DailyNotification
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.StepDailyNotificationReceiver
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.SharedState

suspend fun stepNotificationAlarmJob(
    context: Context,
    hour: Int,
    receiver: StepDailyNotificationReceiver
) {
    // Uses the cached CountManager.openMainCount. When that is null, it fills the cache from Hawk
    // key COUNT_OPEN_MAIN, which defaults to 1.
    val isAppOpen = CountManager.openMainCount ?: run {
        CountManager.openMainCount = Hawk.get("COUNT_OPEN_MAIN", 1)
        Hawk.get<Int>("COUNT_OPEN_MAIN", 1)
    }

    // Any count above 1 logs end_schedule and returns at once, so nothing is rescheduled on this
    // path. A count of 1 or a missing key goes on.
    if(isAppOpen > 1){
        ViewDragCallback.logEvent(
            bundleOf(
                "notification_error_type" to "end_schedule",
                "notification_channel" to "step_alarm"
            ),
            "show_notification_error"
        )
        return
    }

    val currentNotification = withContext(Dispatchers.IO) {
        StepNotificationFactory(context).load()
    }

    for (notification in currentNotification) {
        // A notification matches when requestCodeNotification plus hour equals the trigger. For
        // example, code 100 with hour 8 matches 108. Only the first match in list order is
        // handled.
        if ((notification.typeDailyNotification.requestCodeNotification + notification.hour) == hour) {
            if (notification.isEnableNotification) {
                // In debug mode an enabled notification is never shown; only app_foreground is
                // logged.
                if (App.debugMode) {
                    ViewDragCallback.logEvent(
                        bundleOf(
                            "notification_error_type" to "app_foreground",
                            "notification_channel" to "step_alarm"
                        ),
                        "show_notification_error"
                    )
                } else {
                    // Showing needs both the notification permission and KEY_NOTIFICATION_STATUS,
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
                                "notification_channel" to "step_alarm"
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
                            "step_alarm"
                        )
                    }
                }
            }else{
                // A disabled notification is logged but still falls through to rescheduling.
                ViewDragCallback.logEvent(
                    bundleOf(
                        "notification_error_type" to "disable_notification",
                        "notification_channel" to "step_alarm"
                    ),
                    "show_notification_error"
                )
            }

            // Every branch after a match reaches this point, so the alarm and worker are re-armed
            // even when nothing was shown.
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val workManager = WorkManager.getInstance(context)

            NotificationHelper.scheduleAlarm(context, notification, alarmManager)
            NotificationHelper.scheduleWorker(notification, workManager)
            return
        }
    }
    // Reached only when nothing matched, and then nothing is rescheduled.
    ViewDragCallback.logEvent(
        bundleOf(
            "notification_error_type" to "not_found",
            "notification_channel" to "step_alarm"
        ),
        "show_notification_error"
    )
}
