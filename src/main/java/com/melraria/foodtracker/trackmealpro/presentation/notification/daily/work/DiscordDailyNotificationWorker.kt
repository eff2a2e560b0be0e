/*
 * Runs as a WorkManager job for Discord reminders, which may come from several entries: for each
 * usable tag it instantiates every sealed subclass of DiscordDailyNotification and looks for the
 * entry whose requestCodeNotification plus hour, as text, equals the tag. Empty tags and premium
 * users are skipped with an error event. For the first matching entry the notification is shown
 * only when the stored open count exceeds 1, the entry is enabled, debug mode is off and
 * permission plus stored status allow it. Failed gates log a "show_notification_error" event. The
 * match then schedules that entry's alarm and worker and ends the run, and "not_found" is logged
 * when nothing matches.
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
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.DiscordDailyNotification
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.orhanobut.hawk.Hawk
import state.SharedState
import androidx.core.os.bundleOf

class DiscordDailyNotificationWorker(@JvmField val context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        SharedState.instance.log()
        NotificationHelper.requiredPermissions
        // Old notifications are cleared on every run, before any tag check.
        NotificationHelper.cancelOldNotifications(context)
        // WorkManager also adds the worker's class name as a tag; it matches no entry and is
        // passed over.
        tags.forEach {
            // An empty tag holds no request code; it is reported and skipped.
            if (it.isEmpty()){
                val param = bundleOf(
                    *arrayOf(
                        "notification_error_type" to "key_request_code_error",
                        "notification_channel" to "discord_work"
                    )
                )
                param.logEvent("show_notification_error")
                // Works as a continue over tags; the loop proceeds with the next one.
                return@forEach
            }
            // Premium users get no Discord reminder: the tag is skipped before any entry is built,
            // so nothing is scheduled either.
            if (AdsUtils.isPremium(context)){
                val param = bundleOf(
                    *arrayOf(
                        "notification_error_type" to "is_premium",
                        "notification_channel" to "discord_work"
                    )
                )
                param.logEvent("show_notification_error")
                return@forEach
            }
            // Instantiate every sealed subclass that has a single Context constructor
            val listDiscord: List<DiscordDailyNotification> = try {
                // A subclass yields an instance only through a constructor with exactly one
                // parameter of type Context; any other shape, such as (Context, Int) or none,
                // gives null and mapNotNull drops it. The list is rebuilt for each tag that
                // reaches here.
                DiscordDailyNotification::class.sealedSubclasses.mapNotNull { subclass ->
                    subclass.constructors.firstOrNull { constructor ->
                        constructor.parameters.size == 1 &&
                            constructor.parameters[0].type.classifier == Context::class
                    }?.call(context)
                }
            } catch (e: Exception) {
                // Any exception while reflecting or constructing discards the whole list, so no
                // entry can match this tag.
                e.printStackTrace()
                emptyList()
            }
            // Entries whose key differs from the tag are passed over without logging; only a match
            // goes on.
            listDiscord.forEach { discordDailyNotification ->
                if (it == (discordDailyNotification.typeDailyNotification.requestCodeNotification + discordDailyNotification.hour).toString()) {
                    // Cached open count, filled from Hawk on first use
                    val openMainCount = CountManager.openMainCount ?: run {
                        // With nothing stored Hawk returns 1, which fails the > 1 gate, so no
                        // notification is shown but scheduling still happens below.
                        CountManager.openMainCount = Hawk.get("COUNT_OPEN_MAIN", 1)
                        Hawk.get("COUNT_OPEN_MAIN", 1)
                    }
                    // Counts of 2 or more pass; otherwise "user_null" is logged.
                    if (openMainCount > 1) {
                        if (discordDailyNotification.isEnableNotification) {
                            // In debug mode the notification is withheld and only the error event
                            // is logged.
                            if (App.debugMode) {
                                val param = bundleOf(
                                    *arrayOf(
                                        "notification_error_type" to "app_foreground",
                                        "notification_channel" to "discord_work"
                                    )
                                )
                                param.logEvent("show_notification_error")
                            } else {
                                // Requires the permission check and KEY_NOTIFICATION_STATUS, read
                                // as true when unset.
                                val checkNotification =
                                    NotificationHelper.hasNotificationPermission(context) && Hawk.get("KEY_NOTIFICATION_STATUS", true)
                                if (!checkNotification) {
                                    val param = bundleOf(
                                        *arrayOf(
                                            "notification_error_type" to "status_disable",
                                            "notification_channel" to "discord_work"
                                        )
                                    )
                                    param.logEvent("show_notification_error")
                                } else {
                                    discordDailyNotification.id
                                    SharedState.instance.log()
                                    // Shown on the "discord_work" channel label that every event
                                    // of this worker also uses.
                                    NotificationHelper.showDailyNotification(
                                        context = context,
                                        dailyNotification = discordDailyNotification,
                                        notificationChannel = "discord_work"
                                    )
                                }
                            }
                        } else {
                            // This entry's own switch is off.
                            val param = bundleOf(
                                *arrayOf(
                                    "notification_error_type" to "disable_notification",
                                    "notification_channel" to "discord_work"
                                )
                            )
                            param.logEvent("show_notification_error")
                        }
                    } else {
                        val param = bundleOf(
                            *arrayOf(
                                "notification_error_type" to "user_null",
                                "notification_channel" to "discord_work"
                            )
                        )
                        param.logEvent("show_notification_error")
                    }
                    // Reached for the matched entry whatever the gates decided, so it is always
                    // scheduled once matched.
                    val alarmManager =
                        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val workManager = WorkManagerProvider.getInstance(context)
                    // The alarm and the worker for this entry are both scheduled through
                    // NotificationHelper.
                    NotificationHelper.scheduleAlarm(context, discordDailyNotification, alarmManager)
                    NotificationHelper.scheduleWorker(discordDailyNotification, workManager)
                    // A non-local return from inside both inline forEach lambdas: the first entry
                    // matching any tag ends doWork.
                    return Result.success()
                }
            }
        }
        // Reached when every tag was empty, premium-skipped or matched no entry.
        val param = bundleOf(
            *arrayOf(
                "notification_error_type" to "not_found",
                "notification_channel" to "discord_work"
            )
        )
        param.logEvent("show_notification_error")
        // Success even here, so WorkManager does not retry the job.
        return Result.success()
    }
}
