/*
 * Reports whether an epoch-millisecond timestamp falls on today's date in the device's default
 * time zone.
 */
package app.calories2

import android.text.format.DateUtils
import java.util.Calendar

suspend fun isTimestampToday(timestamp: Long): Boolean {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = timestamp
    }
    return DateUtils.isToday(calendar.time.time)
}
