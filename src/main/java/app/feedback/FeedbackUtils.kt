package app.feedback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.melraria.foodtracker.trackmealpro.R

/**
 * Feedback from users who rate the app 3 stars or fewer.
 */
object FeedbackUtils {

    /**
     * Opens a new e-mail in the user's mail app with a feedback subject; nothing happens when no
     * mail app is installed.
     */
    @JvmStatic
    fun openFeedback(activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject, activity.getString(R.string.app_name)))
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
