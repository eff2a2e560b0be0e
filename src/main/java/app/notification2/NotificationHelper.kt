/*
 * Builds and posts daily reminder notifications and schedules them, either as AlarmManager
 * broadcasts or as WorkManager one-time work. Both schedulers key pending work by the type's
 * request code plus the notification hour, so scheduling the same reminder again replaces the
 * earlier alarm or worker rather than adding one. showDailyNotification checks permission and the
 * hour, fills the collapsed and expanded custom layouts, and on Android O and later sets up the
 * channel group and channel. It then posts under the type's request code and logs the result
 * through ViewDragCallback.logEvent.
 */
package app.notification2

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.text.format.DateUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.viewdrag.ViewDragCallback
import channelsetup.ChannelSetup
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.notification.DailyNotification
import datetime.toFormattedDate
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.TimeUnit

object NotificationHelper {
    /**
     * Below Android 13 this list is empty, since notifications need no runtime permission there;
     * from Android 13 it holds POST_NOTIFICATIONS.
     */
    val requiredPermissions = buildList {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.POST_NOTIFICATIONS)
        }
    }.toTypedArray()

    fun hasNotificationPermission(context: Context): Boolean {
        // all on an empty array is true, so below Android 13 this returns true; otherwise it is
        // true only when every listed permission is granted.
        return requiredPermissions.all { permission ->
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }


    fun cancelOldNotifications(context: Context) {
        NotificationManagerCompat.from(context).let {
            val notifications = it.activeNotifications
            // Cancels each shown notification that was not posted today, except the one with id
            // 1000. One posted at 23:59 yesterday is removed; one posted at 00:01 today stays.
            notifications.filter { !DateUtils.isToday(it.postTime) && it.id != 1000 }
                .forEach { notification ->
                    it.cancel(notification.id)
                }
        }
    }

    fun createNotificationSettingsIntent(context: Context): Intent {
        // Android O and later get the platform app-notification-settings action with the package
        // extra; older versions get the same action string with package and uid extras instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, "com.melraria.foodtracker.trackmealpro")
            }
        } else {
            Intent().apply {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("app_package", "com.melraria.foodtracker.trackmealpro")
                putExtra("app_uid", context.applicationInfo.uid)
            }
        }
    }

    fun showDailyNotification(
        context: Context,
        dailyNotification: DailyNotification,
        notificationChannel: String
    ) {
        // When the permission is denied, the attempt is logged as no_permission and nothing is
        // posted.
        val hasPermission = ContextCompat.checkSelfPermission(
            context, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            ViewDragCallback.logEvent(
                bundleOf(
                    "notification_error_type" to "no_permission",
                    "notification_channel" to notificationChannel
                ),
                "show_notification_error"
            )
            return
        }

        // Only the hour is compared. A reminder for hour 9 is skipped and logged as before_time at
        // 8:59, but is shown at any time from 9:00 through 23:59.
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        if (currentHour < dailyNotification.hour) {
            ViewDragCallback.logEvent(
                bundleOf(
                    "notification_error_type" to "before_time",
                    "notification_channel" to notificationChannel
                ),
                "show_notification_error"
            )
            return
        }

        // This value is both the PendingIntent request code and the notification id. A later
        // notification of the same type therefore replaces the one shown, and FLAG_UPDATE_CURRENT
        // gives its tap intent the newest extras.
        val requestCode = dailyNotification.typeDailyNotification.requestCodeNotification
        val intent = dailyNotification.typeDailyNotification.intent.apply {
            putExtra("KEY_ID_NOTIFICATION", dailyNotification.id)
            putExtra("KEY_REQUEST_CODE_NOTIFICATION", requestCode)
        }

        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationGroupType = dailyNotification.typeDailyNotification.notificationGroupType

        // Reads night mode from the uiMode bits of the current configuration; the title and
        // message in both layouts get one of two fixed colors based on this flag.
        val isNightMode = (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // Create RemoteViews for collapsed and expanded views
        val expandedView = RemoteViews(
            context.packageName, dailyNotification.layoutNotificationExpanded
        )
        val collapsedView = RemoteViews(
            context.packageName, dailyNotification.layoutNotificationCollapsed
        )

        expandedView.setTextViewText(R.id.textTitle, dailyNotification.title)
        expandedView.setTextColor(
            R.id.textTitle,
            Color.parseColor(if (isNightMode) "#FFFFFF" else "#1A1B1D")
        )

        collapsedView.setTextViewText(R.id.textTitle, dailyNotification.title)
        collapsedView.setTextColor(
            R.id.textTitle,
            Color.parseColor(if (isNightMode) "#FFFFFF" else "#1A1B1D")
        )

        expandedView.setTextViewText(R.id.textMessage, dailyNotification.text)
        expandedView.setTextColor(
            R.id.textMessage,
            Color.parseColor(if (isNightMode) "#FFFFFF" else "#1A1B1D")
        )

        collapsedView.setTextViewText(R.id.textMessage, dailyNotification.text)
        collapsedView.setTextColor(
            R.id.textMessage,
            Color.parseColor(if (isNightMode) "#FFFFFF" else "#1A1B1D")
        )

        // The channel id given here is the tmi_channel_name string; on Android O and later,
        // setChannelId below replaces it with this type's channel. The priority only matters
        // before O, where channels do not exist.
        val notificationBuilder = NotificationCompat.Builder(
            context,
            context.getString(R.string.tmi_channel_name)
        ).apply {
            setPriority(NotificationCompat.PRIORITY_MAX)
            setSmallIcon(R.drawable.ic_roun_ellipse_24)
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setCustomContentView(collapsedView)
            setCustomBigContentView(expandedView)
            setContentIntent(pendingIntent)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setGroup(notificationGroupType.key)
            setCategory(NotificationCompat.CATEGORY_CALL)
        }

        // The group and channel are created on every show. The platform treats an existing id as
        // an update and keeps settings the user has changed, so repeated calls add no duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelNotificationType =
                dailyNotification.typeDailyNotification.channelNotificationType
            ChannelSetup.prepareChannelGroup()
            val notificationGroup = ChannelSetup.createChannelGroup(
                channelNotificationType.channelGroupNotificationType.id,
                channelNotificationType.channelGroupNotificationType.name
            )

            NotificationManagerCompat.from(context).createNotificationChannelGroup(notificationGroup)

            ChannelSetup.prepareChannel()
            // The type's channelNotificationType name serves as both the channel id and its name.
            // The channel is attached to the group above before it is registered.
            val notificationChannel =
                ChannelSetup.createChannel(channelNotificationType.name, channelNotificationType.name).apply {
                    ChannelSetup.applyChannelLights(this)
                    ChannelSetup.applyChannelVibration(this)
                    ChannelSetup.applyChannelBadge(this)
                    ChannelSetup.applyChannelVisibility(this)
                    group = notificationGroup.id
                }

            NotificationManagerCompat.from(context).createNotificationChannel(notificationChannel)
            notificationBuilder.setChannelId(notificationChannel.id)
        }

        // A fresh Calendar records the actual posting time for the log, which can be later than
        // the hour checked above.
        val cal = Calendar.getInstance()
        NotificationManagerCompat.from(context).notify(requestCode, notificationBuilder.build())
        // Here notificationChannel is the String parameter; the channel object with the same name
        // exists only inside the version check.
        ViewDragCallback.logEvent(
            bundleOf(
                "id_notification_show" to dailyNotification.id,
                "hour_show_notification" to cal.get(Calendar.HOUR_OF_DAY),
                "minute_show_notification" to cal.get(Calendar.MINUTE),
                "notification_channel" to notificationChannel
            ),
            "show_notification"
        )
    }

    fun scheduleAlarm(
        context: Context,
        dailyNotification: DailyNotification,
        alarmManager: AlarmManager
    ) {
        // The type's request code plus the hour, e.g. 300 + 8 = 308. With the same receiver and
        // FLAG_UPDATE_CURRENT, scheduling again replaces the earlier alarm for this reminder.
        val requestCode = dailyNotification.typeDailyNotification.requestCodeNotification
            .plus(dailyNotification.hour)

        val intent = Intent(context, dailyNotification.receiverClass).apply {
            putExtra("KEY_REQUEST_CODE_DAILY_NOTIFICATION", requestCode)
        }

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // A null timeAlarmNotification schedules nothing. RTC_WAKEUP with setAndAllowWhileIdle
        // fires at that wall-clock time in milliseconds even in Doze, though delivery may come
        // late.
        dailyNotification.timeAlarmNotification
            ?.toLong()
            ?.let {
                Timber.d(
                    "set alarm_id ${dailyNotification.id} at ${dailyNotification.hour}:${dailyNotification.minute} schedule at ${it.toFormattedDate("dd-MM-yyyy HH:mm:ss")}"
                )
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    it,
                    pendingIntent
                )
            }
    }

    fun scheduleWorker(dailyNotification: DailyNotification, worker: WorkManager) {
        // The tag and the unique work name are the same string, e.g. "308". All work with that tag
        // is cancelled first, so a null timeDelayNotification still removes the pending worker and
        // enqueues nothing.
        val minuteRequestCode =
            dailyNotification.typeDailyNotification.requestCodeNotification
                .plus(dailyNotification.hour).toString()

        worker.cancelAllWorkByTag(minuteRequestCode)

        dailyNotification.timeDelayNotification
            ?.toLong()
            ?.let { time ->
                val workWorker = OneTimeWorkRequest
                    .Builder(dailyNotification.workerClass)
                    .setInitialDelay(time, TimeUnit.MILLISECONDS)
                    .addTag(minuteRequestCode)
                    .build()
                // Delay text used only for the log: 125000 ms has zero hours and prints 02:05,
                // while 3725000 ms prints 01:02:05.
                val formatTime = if (TimeUnit.MILLISECONDS.toHours(time) == 0L) {
                    String.format(
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(time) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(time) % 60
                    )
                } else {
                    String.format(
                        "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(time),
                        TimeUnit.MILLISECONDS.toMinutes(time) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(time) % 60
                    )
                }
                Timber.d(
                    "set worker_id ${dailyNotification.id} at ${dailyNotification.hour}:${dailyNotification.minute} after $formatTime"
                )
                // REPLACE cancels any unfinished work under the same name before this request is
                // enqueued.
                worker.enqueueUniqueWork(
                    minuteRequestCode,
                    ExistingWorkPolicy.REPLACE,
                    listOf(workWorker),
                )

            }
    }
}
