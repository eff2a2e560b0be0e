package channelsetup

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Builds the channel groups and channels of the daily reminders (API 26 and above). A reminder
 * channel rings at high importance, with lights, vibration, a badge and its content shown on the
 * lock screen.
 */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelSetup {

    /** Nothing needs to happen before a group is built; kept so the call order stays visible. */
    fun prepareChannelGroup() {}

    fun createChannelGroup(id: String, name: CharSequence): NotificationChannelGroup =
        NotificationChannelGroup(id, name)

    /** Nothing needs to happen before a channel is built. */
    fun prepareChannel() {}

    /** A channel whose id and name are both the given texts, at high importance. */
    fun createChannel(id: String, name: CharSequence): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)

    fun applyChannelLights(channel: NotificationChannel) {
        channel.enableLights(true)
    }

    fun applyChannelVibration(channel: NotificationChannel) {
        channel.enableVibration(true)
    }

    fun applyChannelBadge(channel: NotificationChannel) {
        channel.setShowBadge(true)
    }

    fun applyChannelVisibility(channel: NotificationChannel) {
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
}
