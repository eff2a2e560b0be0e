package app.ui.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens web pages (terms, privacy, store help) in the user's browser.
 */
object BrowserLauncher {

    /** Opens [url]; when no app can show it, nothing happens. */
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}

/** Opens [url] in the browser (see [BrowserLauncher.openUrl]). */
fun Context.openUrl(url: String) = BrowserLauncher.openUrl(this, url)
