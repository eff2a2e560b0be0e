package app.ui.text

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

/**
 * Sets the label's font and its colour, given as a "#RRGGBB" string (a tab's selected or idle
 * look). A null typeface keeps the default font.
 */
fun TextView.setTypefaceAndColor(typeface: Typeface?, color: String) {
    this.typeface = typeface
    setTextColor(Color.parseColor(color))
}

/** Sets [view]'s font and colour: the call form of [TextView.setTypefaceAndColor]. */
fun setTextStyle(view: TextView, typeface: Typeface?, color: String) = view.setTypefaceAndColor(typeface, color)
