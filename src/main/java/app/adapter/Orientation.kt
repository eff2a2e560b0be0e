package app.adapter

import android.widget.LinearLayout

/**
 * How a FoodAdapter row lays out its icon and name; [value] is the LinearLayout orientation.
 */
enum class Orientation(val value: Int) {
    VERTICAL(LinearLayout.VERTICAL),
    HORIZONTAL(LinearLayout.HORIZONTAL)
}
