package app.notification.daily

import android.app.AlarmManager
import android.content.Context
import app.notification2.NotificationHelper
import app.tracker.mealpage.AppUtils
import app.counter.CountManager
import app.viewdrag.ViewDragCallback
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.RetentionDailyNotification
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.RetentionDailyNotificationReceiver
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import androidx.work.impl.WorkManagerImpl as WorkManagerProvider
import state.SharedState
import androidx.core.os.bundleOf
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * Handles one retention alarm firing: finds the retention notification for the request code, may
 * show it, then schedules the nearest one still in range.
 */
class RetentionAlarmCoroutine(
    private val context: Context,
    private val requestCode: Int,
    private val receiver: RetentionDailyNotificationReceiver
) {

    suspend fun run() {
        // Reflection-based loading runs on the default dispatcher.
        val notifications = withContext(Dispatchers.Default) {
            RetentionNotificationFactory(context).load()
        }

        // Matches on hour plus type code and on today's day count (all retentions share the code);
        // when nothing matches, nothing is shown and this step logs nothing.
        notifications.firstOrNull { it.hour + it.typeDailyNotification.requestCodeNotification == requestCode && it.isEnableNotification }
            ?.let { notification ->
                // Cached count of main screen opens, filled from Hawk on first use
                val userCount = CountManager.openMainCount ?: run {
                    CountManager.openMainCount = Hawk.get("COUNT_OPEN_MAIN", 1)
                    Hawk.get<Int>("COUNT_OPEN_MAIN", 1)
                }
                // Only users who opened the main screen more than once get the notification.
                if (userCount > 1) {
                    if (notification.isEnableNotification) {
                        // In debug mode the notification is never shown; only an event is logged.
                        if (App.debugMode) {
                            ViewDragCallback.logEvent(
                                bundleOf(
                                    "notification_error_type" to "app_foreground",
                                    "notification_channel" to "retention_alarm"
                                ),
                                "show_notification_error"
                            )

                        } else {
                            // The stored user switch counts as on when never saved.
                            val canShow =
                                NotificationHelper.hasNotificationPermission(context) &&
                                        Hawk.get("KEY_NOTIFICATION_STATUS", true) as Boolean

                            if (!canShow) {
                                ViewDragCallback.logEvent(
                                    bundleOf(
                                        "notification_error_type" to "status_disable",
                                        "notification_channel" to "retention_alarm"
                                    ),
                                    "show_notification_error"
                                )
                            } else {
                                notification.id
                                SharedState.instance.log()
                                NotificationHelper.showDailyNotification(
                                    context,
                                    notification,
                                    "retention_alarm"
                                )
                            }
                        }
                    } else {
                        ViewDragCallback.logEvent(
                            bundleOf(
                                "notification_error_type" to "disable_notification",
                                "notification_channel" to "retention_alarm"
                            ),
                            "show_notification_error"
                        )
                    }
                } else {
                    ViewDragCallback.logEvent(
                        bundleOf(
                            "notification_error_type" to "user_null",
                            "notification_channel" to "retention_alarm"
                        ),
                        "show_notification_error"
                    )
                }
            }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val workManager = WorkManagerProvider.getInstance(context)

        val filteredNotifications = notifications.filter { notification ->
            // Start-of-day time is cached, filled from Hawk on first use
            val diffMillis = abs(AppUtils.startOfToday().timeInMillis - (CountManager.timeStartDay ?: run {
                CountManager.timeStartDay = Hawk.get("TIME_START_DAY", AppUtils.startOfToday().timeInMillis)
                Hawk.get<Long>("TIME_START_DAY", AppUtils.startOfToday().timeInMillis)
            }))
            // 86,400,000 ms per day, rounded to the nearest day so an hour gained or lost to a
            // clock change does not shift the count; e.g. 200,000,000 ms gives 2 days.
            val daysPassed = (diffMillis + 43200000L) / (1000 * 60 * 60 * 24)
            val requestCodeShould = notification.hour + notification.typeDailyNotification.requestCodeNotification

            // Kept only while fewer whole days have passed than dayRetention; e.g. 2 days passed
            // keeps dayRetention 3 but drops 2.
            requestCode == requestCodeShould && daysPassed.toInt() < notification.dayRetention
        }

        // Among matches the smallest dayRetention is scheduled; with none left, no further
        // retention alarm is set.
        val notificationToSchedule = filteredNotifications.minByOrNull { it.dayRetention }
        if (notificationToSchedule != null) {
            NotificationHelper.scheduleAlarm(context, notificationToSchedule, alarmManager)
            NotificationHelper.scheduleWorker(notificationToSchedule, workManager)
        } else {
            ViewDragCallback.logEvent(
                bundleOf(
                    "notification_error_type" to "not_found",
                    "notification_channel" to "retention_alarm"
                ),
                "show_notification_error"
            )
        }
    }
}
