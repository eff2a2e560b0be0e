package app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formatting helpers of the screens.
 */
object FragmentUtils {
    /**
     * [timeInMillis] as text in the given SimpleDateFormat [pattern], in the default locale.
     */
    fun formatDate(timeInMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeInMillis))
}
