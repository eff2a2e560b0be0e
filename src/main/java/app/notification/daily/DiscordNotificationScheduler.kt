/*
 * Handles one firing of a Discord daily alarm. It first loads every DiscordDailyNotification
 * variant the factory can build and picks the one whose base request code plus hour equals the
 * incoming code. With no match it only logs not_found. With a match it runs the ordered gates
 * (open count, enabled flag, debug mode, permission and stored status), either showing the
 * notification or logging the failing gate. It then re-arms that variant's alarm and worker
 * regardless of the display outcome.
 */
package app.notification.daily

import android.app.AlarmManager
import android.content.Context
import app.analytics.logEvent
import androidx.core.os.bundleOf
import app.notification2.NotificationHelper
import app.counter.CountManager
import androidx.work.impl.WorkManagerImpl as WorkManagerProvider
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.notification.daily.receiver.DiscordDailyNotificationReceiver
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.SharedState

class DiscordNotificationScheduler(
    private val context: Context,
    private val requestCode: Int,
    private val receiver: DiscordDailyNotificationReceiver
) {

    suspend fun run() {
        // Reflection over the sealed subclasses runs on the Default dispatcher, so the calling
        // coroutine's thread is not held while constructors are found and called.
        val notifications = withContext(Dispatchers.Default) {
            DiscordNotificationFactory(context).load()
        }
        // If several variants produce the same code, the first in the factory's order wins. An
        // empty list from a failed load falls through to not_found. Because the code is matched
        // here, this class has no key_request_code_wrong branch.
        val mealNotification = notifications.firstOrNull {
            requestCode == it.typeDailyNotification.requestCodeNotification + it.hour
        }
        if (mealNotification != null) {
            // The same cached-or-stored open count: a missing value defaults to 1 and is written
            // into CountManager, and 1 fails the check below, so user_null is logged.
            val countOpenMain = CountManager.openMainCount
                ?: run {
                    CountManager.openMainCount = Hawk.get("COUNT_OPEN_MAIN", 1)
                    Hawk.get("COUNT_OPEN_MAIN", 1)
                }
            if (countOpenMain > 1) {
                if (mealNotification.isEnableNotification) {
                    // Debug mode suppresses display and records app_foreground only.
                    if (App.debugMode) {
                        logEvent(
                            bundle = bundleOf(
                                "notification_error_type" to "app_foreground",
                                "notification_channel" to "discord_alarm"
                            ),
                            event = "show_notification_error"
                        )
                    } else {
                        // This is the negated form of the display test: a missing system
                        // permission or a false KEY_NOTIFICATION_STATUS (stored default true) logs
                        // status_disable instead of showing.
                        if (!NotificationHelper.hasNotificationPermission(context) || !Hawk.get(
                                "KEY_NOTIFICATION_STATUS",
                                true
                            )
                        ) {
                            logEvent(
                                bundle = bundleOf(
                                    "notification_error_type" to "status_disable",
                                    "notification_channel" to "discord_alarm"
                                ),
                                event = "show_notification_error"
                            )
                        } else {
                            mealNotification.id
                            SharedState.instance.log()
                            NotificationHelper.showDailyNotification(
                                context, mealNotification, "discord_alarm"
                            )
                        }
                    }
                } else {
                    logEvent(
                        bundle = bundleOf(
                            "notification_error_type" to "disable_notification",
                            "notification_channel" to "discord_alarm"
                        ),
                        event = "show_notification_error"
                    )
                }
            } else {
                logEvent(
                    bundle = bundleOf(
                        "notification_error_type" to "user_null",
                        "notification_channel" to "discord_alarm"
                    ),
                    event = "show_notification_error"
                )
            }


            // Always reschedule the alarm and the worker for a matching notification
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val workManager = WorkManagerProvider.getInstance(context)
            NotificationHelper.scheduleAlarm(context, mealNotification, alarmManager)
            NotificationHelper.scheduleWorker(mealNotification, workManager)
        } else {
            logEvent(
                bundle = bundleOf(
                    "notification_error_type" to "not_found",
                    "notification_channel" to "discord_alarm"
                ),
                event = "show_notification_error"
            )
        }
    }
}
