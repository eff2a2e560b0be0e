/*
 * Collects one of two state flows for the main activity, chosen by the constructor's type. A
 * non-zero type treats each value as a tutorial FAB state and shows or hides two overlay views.
 * Type 0 treats each value as the ongoing calorie notification state and, when posting
 * notifications is permitted, rebuilds and posts a custom notification. Collapsed and expanded
 * RemoteViews are filled with eaten, goal and remaining calories, a progress value and meal
 * buttons, and the body and buttons are wired to PendingIntents that reopen the activity. The
 * notification uses a fixed id, so each new state replaces the last.
 */
package app.main

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat.DecoratedCustomViewStyle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.channel.ChannelHelper
import app.notification2.UnitConverter
import app.ongoing.NotificationOngoing
import app.tutorial.FabState
import app.tutorial.FabStateIdle
import app.tutorial.SelectMealQuicklyState
import app.ui.helpers.hideView as gone
import app.ui.helpers.showView as visible
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.notification.ongoing.NotificationOngoingDismissReceiver
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * type picks the handling in emit: 0 for the notification state, and any other value for the
 * tutorial state. It never changes after construction.
 */
class MainStateCollector(private val activity: MainActivity, private val type: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (type != 0) {
            // Toggle the click-blocking background and the bottom blur for the current state
            val state = value as FabState?
            if (state == FabStateIdle) {
                // Idle and quick meal selection both show the click-blocking view, but only quick
                // selection also shows the bottom blur. Any other state, including null, hides
                // both.
                activity.binding.bgDisableClick.visible()
                activity.binding.blurBottomMain.gone()
            } else if (state is SelectMealQuicklyState) {
                activity.binding.bgDisableClick.visible()
                activity.binding.blurBottomMain.visible()
            } else {
                activity.binding.bgDisableClick.gone()
                activity.binding.blurBottomMain.gone()
            }
            // Returning here keeps tutorial values out of the notification path below, whose cast
            // would fail on them.
            return
        }

        // A null state posts nothing and leaves any notification already shown in place; nothing
        // is cancelled here.
        if (value == null) return
        val current = value as NotificationOngoing
        val context = activity

        // Without the permission the method ends silently. The collector keeps no state, so the
        // notification appears only on a later emission made after permission is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // If permission is granted, post the notification
            val isDarkTheme =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

            val packageName = context.packageName

            // Inflate custom layout
            val remoteViews = RemoteViews(
                packageName,
                (if (current.style == 1) R.layout.notification_layout_1
                else R.layout.notification_layout_2)
            )
            // Style 1 uses layout_1 for the collapsed view, and any other style uses layout_2. The
            // expanded layout is the same for every style, so it is filled completely, while the
            // collapsed view only gets the parts its layout uses.
            val expandedViews = RemoteViews(packageName, R.layout.notification_layout_expanded)
            // Can be negative: a goal of 2000 with 2300 consumed gives -300, which is shown below
            // as an exceeded amount of 300.
            val remainingCalories = current.goal - current.consumed
            // isDarkTheme compares only the night bits of uiMode, so an undefined night mode also
            // gets the light-theme text colour. This one colour string is reused for every text
            // view.
            val textColor = if (isDarkTheme) "#FFFFFF" else "#1A1B1D"

            // Only the style 1 collapsed layout shows the eaten and goal figures; other styles
            // show meal buttons there instead.
            if (current.style == 1) {
                // Set text color
                remoteViews.setTextColor(R.id.tvEaten, Color.parseColor(textColor))
                remoteViews.setTextColor(R.id.tvCaloriesEaten, Color.parseColor(textColor))
                remoteViews.setTextColor(R.id.tvGoal, Color.parseColor(textColor))
                remoteViews.setTextColor(R.id.tvCaloriesGoal, Color.parseColor(textColor))
                remoteViews.setTextViewText(
                    R.id.tvCaloriesEaten,
                    UnitConverter.formatFloat(current.consumed)
                )
                remoteViews.setTextViewText(
                    R.id.tvCaloriesGoal,
                    UnitConverter.formatFloat(current.goal)
                )
            }

            // Set text color
            expandedViews.setTextColor(R.id.tvEaten, Color.parseColor(textColor))
            expandedViews.setTextColor(R.id.tvCaloriesEaten, Color.parseColor(textColor))
            expandedViews.setTextColor(R.id.tvGoal, Color.parseColor(textColor))
            expandedViews.setTextColor(R.id.tvCaloriesGoal, Color.parseColor(textColor))
            expandedViews.setTextColor(R.id.tvRemaining, Color.parseColor(textColor))
            expandedViews.setTextColor(
                R.id.tvCaloriesRemaining,
                Color.parseColor(if (isDarkTheme) "#FFFFFF" else "#1A1B1D")
            )

            // Set text
            expandedViews.setTextViewText(
                R.id.tvCaloriesEaten,
                UnitConverter.formatFloat(current.consumed)
            )
            expandedViews.setTextViewText(
                R.id.tvCaloriesGoal,
                UnitConverter.formatFloat(current.goal)
            )
            // Positive remaining means the user is under goal. Progress is consumed/goal as a
            // percentage truncated toward zero: 500 of 2000 gives 25, and 1999 of 2000 gives 99.
            // Exactly at goal, remaining is 0 and the else branch runs, so a goal of 0 with 0
            // consumed never reaches the division.
            if (remainingCalories > 0) {
                expandedViews.setTextViewText(
                    R.id.tvRemaining,
                    context.getString(R.string.remaining)
                )
                expandedViews.setTextViewText(
                    R.id.tvCaloriesRemaining,
                    UnitConverter.formatFloat(remainingCalories)
                )
                // The collapsed progress bar exists only in the style 1 layout.
                if (current.style == 1) {
                    remoteViews.setProgressBar(
                        R.id.progressBar,
                        100,
                        ((current.consumed / current.goal) * 100).toInt(),
                        false
                    )
                }
                expandedViews.setProgressBar(
                    R.id.progressBar,
                    100,
                    ((current.consumed / current.goal) * 100).toInt(),
                    false
                )
            } else {
                // At or over goal, the label switches to the exceeded text, the figure is the
                // absolute overshoot, and both bars are pinned full at 100 of 100.
                expandedViews.setTextViewText(
                    R.id.tvRemaining,
                    context.getString(R.string.exceeds)
                )
                expandedViews.setTextViewText(
                    R.id.tvCaloriesRemaining,
                    UnitConverter.formatFloat(kotlin.math.abs(remainingCalories))
                )
                if (current.style == 1) {
                    remoteViews.setProgressBar(
                        R.id.progressBar,
                        100,
                        100,
                        false
                    )
                }

                expandedViews.setProgressBar(
                    R.id.progressBar,
                    100,
                    100,
                    false
                )
            }
            // Create intents

            val mainActivityIntent = Intent(context, MainActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task, finishing
                // any activities already in it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // The id extra records the tap target and the style; for example, a body tap with
                // style 2 carries Ongoing_Main_2.
                putExtra("KEY_ID_NOTIFICATION", "Ongoing_Main_${current.style}")
            }
            // Each meal intent puts a LanmeTix meal holding 0f in the add-food extra; the snacks
            // button uses AfternoonSnack.
            val mainActivityIntentBreakfast = Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra(
                    "KEY_ADD_FOOD_FROM_NOTIFICATION",
                    LanmeTix.Breakfast(0f)
                )
                putExtra("KEY_ID_NOTIFICATION", "Ongoing_Breakfast_${current.style}")
            }
            val mainActivityIntentLunch = Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra(
                    "KEY_ADD_FOOD_FROM_NOTIFICATION",
                    LanmeTix.Lunch(0f)
                )
                putExtra("KEY_ID_NOTIFICATION", "Ongoing_Lunch_${current.style}")
            }

            val mainActivityIntentDinner = Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra(
                    "KEY_ADD_FOOD_FROM_NOTIFICATION",
                    LanmeTix.Dinner(0f)
                )
                putExtra("KEY_ID_NOTIFICATION", "Ongoing_Dinner_${current.style}")
            }

            val mainActivityIntentSnack = Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra(
                    "KEY_ADD_FOOD_FROM_NOTIFICATION",
                    LanmeTix.AfternoonSnack(0f)
                )
                putExtra("KEY_ID_NOTIFICATION", "Ongoing_Snacks_${current.style}")
            }

            // Create PendingIntents
            val pendingMainActivity = PendingIntent.getActivity(
                context,
                1000,
                mainActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Request codes 1000 to 1004 keep the five PendingIntents apart. All five intents
            // target the same activity with the same flags and differ only in extras, which
            // PendingIntent matching ignores. With a shared code, FLAG_UPDATE_CURRENT would merge
            // them into one intent carrying the last extras.
            val pendingBreakfast = PendingIntent.getActivity(
                context,
                1001,
                mainActivityIntentBreakfast,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val pendingLunch = PendingIntent.getActivity(
                context,
                1002,
                mainActivityIntentLunch,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val pendingDinner = PendingIntent.getActivity(
                context,
                1003,
                mainActivityIntentDinner,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val pendingSnack = PendingIntent.getActivity(
                context,
                1004,
                mainActivityIntentSnack,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Set click listeners
            val breakfast = current.breakfast
            // Each flag is true when that meal is listed with no food logged. True selects the
            // empty icon and false the filled one.
            val lunch = current.lunch
            val dinner = current.dinner
            val snacks = current.snacks

            // Meal buttons exist only in the collapsed layout of styles other than 1, so style 1
            // skips them here; the expanded view always gets them.
            if (current.style != 1) {
                remoteViews.setOnClickPendingIntent(R.id.btnBreakfast, pendingBreakfast)
                remoteViews.setOnClickPendingIntent(R.id.btnLunch, pendingLunch)
                remoteViews.setOnClickPendingIntent(R.id.btnDinner, pendingDinner)
                remoteViews.setOnClickPendingIntent(R.id.btnSnacks, pendingSnack)

                remoteViews.setImageViewResource(
                    R.id.btnBreakfast,
                    if (breakfast) R.drawable.ic_noti_breakfast_empty else R.drawable.ic_noti_breakfast_filled
                )
                remoteViews.setImageViewResource(
                    R.id.btnLunch,
                    if (lunch) R.drawable.ic_noti_lunch_empty else R.drawable.ic_noti_lunch_filled
                )
                remoteViews.setImageViewResource(
                    R.id.btnDinner,
                    if (dinner) R.drawable.ic_noti_dinner_empty else R.drawable.ic_noti_dinner_filled
                )
                remoteViews.setImageViewResource(
                    R.id.btnSnacks,
                    if (snacks) R.drawable.ic_noti_snacks_empty else R.drawable.ic_noti_snacks_filled
                )
            }

            expandedViews.setOnClickPendingIntent(R.id.btnBreakfast, pendingBreakfast)
            expandedViews.setOnClickPendingIntent(R.id.btnLunch, pendingLunch)
            expandedViews.setOnClickPendingIntent(R.id.btnDinner, pendingDinner)
            expandedViews.setOnClickPendingIntent(R.id.btnSnacks, pendingSnack)

            expandedViews.setImageViewResource(
                R.id.btnBreakfast,
                if (breakfast) R.drawable.ic_noti_breakfast_empty else R.drawable.ic_noti_breakfast_filled
            )
            expandedViews.setImageViewResource(
                R.id.btnLunch,
                if (lunch) R.drawable.ic_noti_lunch_empty else R.drawable.ic_noti_lunch_filled
            )
            expandedViews.setImageViewResource(
                R.id.btnDinner,
                if (dinner) R.drawable.ic_noti_dinner_empty else R.drawable.ic_noti_dinner_filled
            )
            expandedViews.setImageViewResource(
                R.id.btnSnacks,
                if (snacks) R.drawable.ic_noti_snacks_empty else R.drawable.ic_noti_snacks_filled
            )

            // Broadcast sent when the notification is dismissed
            val intent = Intent(context, NotificationOngoingDismissReceiver::class.java)

            intent.action = "com.melraria.foodtracker.trackmealpro.NOTIFICATION_DISMISSED"
            // Used below as the delete intent, which the system sends to the dismiss receiver when
            // the user clears the notification.
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    -1,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )


            // Create notification channels for Android O and above
            val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels are needed from Android O on. Below it no channel is created, and the
                // channel id passed to the builder is ignored by those versions.
                ChannelHelper.prepare()

                val notificationChannel = ChannelHelper.createChannel(
                    context.getString(R.string.ongoing_notification_channel_id),
                    context.getString(R.string.ongoing_notification_channel_desc)
                )
                ChannelHelper.muteSound(notificationChannel)

                ChannelHelper.disableVibration(notificationChannel)

                ChannelHelper.disableLights(notificationChannel)

                ChannelHelper.hideBadge(notificationChannel)

                ChannelHelper.setPublicVisibility(notificationChannel)

                val notificationManager = NotificationManagerCompat.from(context)
                // Creating a channel whose id already exists does not reset settings the user has
                // changed, so this runs on every emission without overriding them.
                notificationManager.createNotificationChannel(notificationChannel)

                notificationChannel.id
            } else ""

            // Create the custom notification using NotificationCompat.Builder
            val notification = NotificationCompat.Builder(context, channelId)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.ic_logo_mono)
                .setDefaults(0)
                .setAutoCancel(false)
                .setOngoing(true) // Make notification ongoing
                .setShowWhen(false)
                .setStyle(DecoratedCustomViewStyle())
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(expandedViews)
                .setContentIntent(pendingMainActivity)
                .setDeleteIntent(pendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .build()

            // Show notification
            val manager = NotificationManagerCompat.from(context)
            // The notification is ongoing, is not auto-cancelled and shows no timestamp. Posting
            // under the fixed id 1000 replaces the previous notification instead of adding
            // another.
            manager.notify(1000, notification)
        }
    }
}
