package app.ui.helpers

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

/**
 * Sets the text's typeface (kept when null) and its colour from a "#RRGGBB" or "#AARRGGBB" string.
 */
fun TextView.setFontAndColor(typeface: Typeface?, color: String) {
    if (typeface != null) {
        this.typeface = typeface
    }
    setTextColor(Color.parseColor(color))
}
