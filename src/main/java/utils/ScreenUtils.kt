package utils

import android.content.Context

/**
 * Sizes of the device screen.
 */
object ScreenUtils {

    /** The screen width in pixels. */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
