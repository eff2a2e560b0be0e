package app.ui.helpers

import android.content.res.Resources

/**
 * Converts density-independent pixels to pixels with the screen density of the system resources.
 */
object DpConverter {

    /** 10f dp gives 10 px at mdpi, 30 px at xxhdpi. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}

/** This many dp in whole pixels: 16.dp() is 48 at xxhdpi. */
fun Int.dp(): Int = DpConverter.dpToPx(toFloat()).toInt()
