package app.channel

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Builds the channel of the ongoing calorie notification (API 26 and above): a quiet channel that
 * neither sounds, vibrates, blinks nor badges, and shows its content on the lock screen.
 */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelHelper {

    /** Nothing needs to happen before the channel is built; kept so the call order stays visible. */
    fun prepare() {}

    /** A channel whose id is id and whose user-visible name is name, at low importance. */
    fun createChannel(id: String, name: CharSequence): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW)

    fun muteSound(channel: NotificationChannel) {
        channel.setSound(null, null)
    }

    fun disableVibration(channel: NotificationChannel) {
        channel.enableVibration(false)
    }

    fun disableLights(channel: NotificationChannel) {
        channel.enableLights(false)
    }

    fun hideBadge(channel: NotificationChannel) {
        channel.setShowBadge(false)
    }

    fun setPublicVisibility(channel: NotificationChannel) {
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
}
