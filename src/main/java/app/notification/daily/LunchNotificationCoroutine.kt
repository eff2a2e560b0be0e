package app.notification.daily

import android.app.AlarmManager
import android.content.Context
import app.notification2.NotificationHelper
import app.counter.CountManager
import app.viewdrag.ViewDragCallback
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.MealDailyNotification
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.LunchMealDailyNotificationReceiver
import com.orhanobut.hawk.Hawk
import androidx.work.impl.WorkManagerImpl as WorkManagerProvider
import state.SharedState
import androidx.core.os.bundleOf

/**
 * Handles one lunch alarm firing: may show the lunch notification, then schedules the next one.
 */
class LunchNotificationCoroutine(
    private val context: Context,
    private val requestCode: Int,
    private val receiver: LunchMealDailyNotificationReceiver
) {
    fun run() {
        val notification = MealDailyNotification.Lunch(context)
        // Cached count of main screen opens, filled from Hawk on first use
        val userCount = CountManager.openMainCount ?: run {
            CountManager.openMainCount = Hawk.get("COUNT_OPEN_MAIN", 1)
            Hawk.get<Int>("COUNT_OPEN_MAIN", 1)
        }
        // The request code is the type code plus the hour; e.g. a type code of 300 and hour 12
        // give 312.
        val expectedRequestCode = notification.typeDailyNotification.requestCodeNotification+ notification.hour

        // Showing needs more than one main screen open and a request code that matches this lunch
        // slot.
        if (userCount > 1 && requestCode == expectedRequestCode) {
            if (notification.isEnableNotification) {
                // In debug mode the notification is never shown; only an event is logged.
                if (App.debugMode) {
                    ViewDragCallback.logEvent(
                        bundleOf(
                            "notification_error_type" to "app_foreground",
                            "notification_channel" to "lunch_meal_alarm"
                        ),
                        "show_notification_error"
                    )
                } else {
                    // Needs both the system permission and the stored user switch, which counts as
                    // on when never saved.
                    if (NotificationHelper.hasNotificationPermission(
                            context
                        ) && Hawk.get("KEY_NOTIFICATION_STATUS", true) as Boolean
                    ) {
                        val idMeal = notification.id
                        SharedState.instance.log()
                        NotificationHelper.showDailyNotification(
                            context,
                            notification,
                            "lunch_meal_alarm"
                        )
                    } else {
                        ViewDragCallback.logEvent(
                            bundleOf(
                                "notification_error_type" to "status_disable",
                                "notification_channel" to "lunch_meal_alarm"
                            ),
                            "show_notification_error"
                        )
                    }
                }

            } else {
                ViewDragCallback.logEvent(
                    bundleOf(
                        "notification_error_type" to "disable_notification",
                        "notification_channel" to "lunch_meal_alarm"
                    ),
                    "show_notification_error"
                )
            }
        } else {
            // User count is tested first, so when both checks fail only "user_null" is logged.
            if (userCount <= 1) {
                ViewDragCallback.logEvent(
                    bundleOf(
                        "notification_error_type" to "user_null",
                        "notification_channel" to "lunch_meal_alarm"
                    ),
                    "show_notification_error"
                )
            } else if (requestCode != expectedRequestCode) {
                ViewDragCallback.logEvent(
                    bundleOf(
                        "notification_error_type" to "key_request_code_wrong",
                        "notification_channel" to "lunch_meal_alarm"
                    ),
                    "show_notification_error"
                )
            }
        }

        val requestCodeNotification = notification.typeDailyNotification.requestCodeNotification

        // Rescheduling depends only on the request code, so the next alarm is still set when
        // showing was skipped or disabled.
        if (requestCode == notification.hour + requestCodeNotification) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val workManager = WorkManagerProvider.getInstance(context)
            // Both an alarm and a worker are scheduled for the same notification.
            NotificationHelper.scheduleAlarm(context, notification, alarmManager)
            NotificationHelper.scheduleWorker(notification, workManager)
        } else {
            ViewDragCallback.logEvent(
                bundleOf(
                    "notification_error_type" to "not_found",
                    "notification_channel" to "lunch_meal_alarm"
                ),
                "show_notification_error"
            )
        }
    }
}
