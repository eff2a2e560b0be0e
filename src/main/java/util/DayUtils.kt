package util

import java.util.Calendar

/**
 * Calendar days for the offers that run once a day: a day is the start of that day (local time),
 * in ms, so two times of the same day give the same value.
 */
object DayUtils {
    /** The day of [timeMillis]. */
    @JvmStatic
    fun dayOf(timeMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** Today. */
    @JvmStatic
    fun today(): Long = dayOf(System.currentTimeMillis())
}
