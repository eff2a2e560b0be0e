/*
 * Handles one firing of the dinner daily alarm in the same way as the breakfast task, but with the
 * dinner notification and the dinner_meal_alarm channel. Display passes through ordered gates:
 * open count, request code, the meal's enabled flag, debug mode, and then permission together with
 * the stored status. A failed gate records show_notification_error tagged with the reason.
 * Re-arming the alarm and worker is decided separately by the request code alone, so a
 * notification that was not shown is still rescheduled.
 */
package app.notification.daily

import android.app.AlarmManager
import android.content.Context
import app.analytics.logEvent
import androidx.core.os.bundleOf
import app.notification2.NotificationHelper
import app.counter.CountManager
import androidx.work.impl.WorkManagerImpl as WorkManagerProvider
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.MealDailyNotification
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.DinnerMealDailyNotificationReceiver
import com.orhanobut.hawk.Hawk
import state.SharedState

class DinnerNotificationTask(
    private val context: Context,
    private val requestCode: Int,
    private val receiver: DinnerMealDailyNotificationReceiver
) {

    /**
     * Returns nothing; each outcome is either the dinner notification being shown or an error
     * event, plus rescheduling or a not_found event.
     */
    fun run() {
        val mealDailyNotification = MealDailyNotification.Dinner(context)
        // Falls back to the stored COUNT_OPEN_MAIN value (default 1) when CountManager has no
        // cached count, and caches that value for later runs.
        val countOpenMain = CountManager.openMainCount
            ?: run {
                CountManager.openMainCount = Hawk.get("COUNT_OPEN_MAIN", 1)
                Hawk.get("COUNT_OPEN_MAIN", 1)
            }
        // A count of 1, which is also the default when nothing was stored, fails this gate and
        // logs user_null.
        if (countOpenMain > 1) {
            // The incoming code must be the dinner type's base request code plus its hour. For
            // instance, a base of 200 and hour 19 give 219; anything else logs
            // key_request_code_wrong.
            if (requestCode == mealDailyNotification.typeDailyNotification.requestCodeNotification + mealDailyNotification.hour) {
                if (mealDailyNotification.isEnableNotification) {
                    // Debug mode never shows the notification and logs app_foreground instead.
                    if (App.debugMode) {
                        logEvent(
                            bundle = bundleOf(
                                "notification_error_type" to "app_foreground",
                                "notification_channel" to "dinner_meal_alarm"
                            ),
                            event = "show_notification_error"
                        )
                    } else {
                        // The system permission and the KEY_NOTIFICATION_STATUS flag (true by
                        // default) must both hold; if either fails, status_disable is logged.
                        if (NotificationHelper.hasNotificationPermission(context) && Hawk.get(
                                "KEY_NOTIFICATION_STATUS",
                                true
                            )
                        ) {
                            mealDailyNotification.id
                            SharedState.instance.log()
                            NotificationHelper.showDailyNotification(
                                context,
                                mealDailyNotification,
                                "dinner_meal_alarm"
                            )
                        } else {
                            logEvent(
                                bundle = bundleOf(
                                    "notification_error_type" to "status_disable",
                                    "notification_channel" to "dinner_meal_alarm"
                                ),
                                event = "show_notification_error"
                            )
                        }
                    }
                } else {
                    logEvent(
                        bundle = bundleOf(
                            "notification_error_type" to "disable_notification",
                            "notification_channel" to "dinner_meal_alarm"
                        ),
                        event = "show_notification_error"
                    )
                }
            } else {
                logEvent(
                    bundle = bundleOf(
                        "notification_error_type" to "key_request_code_wrong",
                        "notification_channel" to "dinner_meal_alarm"
                    ),
                    event = "show_notification_error"
                )
            }
        } else {
            logEvent(
                bundle = bundleOf(
                    "notification_error_type" to "user_null",
                    "notification_channel" to "dinner_meal_alarm"
                ),
                event = "show_notification_error"
            )
        }

        // Reschedule the alarm and the worker when the request code matches
        if (requestCode == mealDailyNotification.typeDailyNotification.requestCodeNotification + mealDailyNotification.hour) {
            // This runs whenever the code matches, regardless of which display gate failed above.
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val workManager = WorkManagerProvider.getInstance(context)
            NotificationHelper.scheduleAlarm(context, mealDailyNotification, alarmManager)
            NotificationHelper.scheduleWorker(mealDailyNotification, workManager)
        } else {
            logEvent(
                bundle = bundleOf(
                    "notification_error_type" to "not_found",
                    "notification_channel" to "dinner_meal_alarm"
                ),
                event = "show_notification_error"
            )
        }
    }
}
