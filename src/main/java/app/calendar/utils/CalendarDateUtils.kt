package app.calendar.utils

import java.util.Calendar

/**
 * Day comparisons of the date strip, by year and day of the year (the time of day does not count).
 */
object CalendarDateUtils {

    fun isBeforeDay(day: Calendar, other: Calendar): Boolean =
        day.get(Calendar.YEAR) < other.get(Calendar.YEAR) ||
            (day.get(Calendar.YEAR) == other.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) < other.get(Calendar.DAY_OF_YEAR))

    fun isAfterDay(day: Calendar, other: Calendar): Boolean = isBeforeDay(other, day)
}
