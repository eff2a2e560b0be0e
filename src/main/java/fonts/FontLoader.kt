package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Loads the app's font resources for the screens that restyle their texts at run time.
 */
object FontLoader {

    /** The font [id] (an R.font resource), or null when it cannot be loaded. */
    @JvmStatic
    fun loadTypeface(context: Context, id: Int): Typeface? = ResourcesCompat.getFont(context, id)

    /** The font [id], as [loadTypeface]. */
    @JvmStatic
    fun getFont(context: Context, id: Int): Typeface? = loadTypeface(context, id)
}
