package calendar

import java.util.Calendar

/**
 * The clock the entities stamp their dates with.
 */
object CalendarProvider {

    /**
     * A calendar set to the current time in the default zone and locale.
     */
    fun now(): Calendar = Calendar.getInstance()
}
