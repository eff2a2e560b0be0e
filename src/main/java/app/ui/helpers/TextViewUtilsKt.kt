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

/**
 * Styles one option of a choice (e.g. a unit): its background drawable and its text colour from
 * a "#RRGGBB" string.
 */
fun TextView.setBackgroundAndTextColor(background: Int, color: String) {
    setBackgroundResource(background)
    setTextColor(Color.parseColor(color))
}
