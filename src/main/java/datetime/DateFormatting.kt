package datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This epoch time in milliseconds as text in pattern, in the default time zone.
 */
fun Long.toFormattedDate(pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
