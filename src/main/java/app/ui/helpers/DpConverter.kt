package app.ui.helpers

import android.content.Context
import android.content.res.Resources

/**
 * Converts density-independent pixels to pixels with the screen density of the system resources.
 */
object DpConverter {

    /** 10f dp gives 10 px at mdpi, 30 px at xxhdpi. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** [dp] in whole pixels with the context's density: 8 dp is 16 px at density 2. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()
}

/** This many dp in whole pixels: 16.dp() is 48 at xxhdpi. */
fun Int.dp(): Int = DpConverter.dpToPx(toFloat()).toInt()

/** [dp] in pixels with this context's density: 32 dp is 64f px at density 2. */
fun Context.dpToPx(dp: Int): Float = dp * resources.displayMetrics.density
