package strings

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

/**
 * Text helpers of the report screens: styling a tab's title and building the page labels.
 */
object StringUtils {

    /** Gives [view] the [typeface] and the colour [color] ("#RRGGBB"). */
    @JvmStatic
    fun applyStyle(view: TextView, typeface: Typeface?, color: String) {
        view.typeface = typeface
        view.setTextColor(Color.parseColor(color))
    }

    /** [first], [separator] and [second] in one string: "01/Mar - 30/Mar". */
    @JvmStatic
    fun joinWith(first: String, separator: String, second: String): String = first + separator + second

    /** [value] after [prefix]: "W" and "2/Mar" give "W2/Mar". */
    @JvmStatic
    fun prefix(prefix: String, value: String): String = prefix + value
}
