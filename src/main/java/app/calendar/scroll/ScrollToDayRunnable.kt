package app.calendar.scroll

import app.calendar.CalendarConfig

/**
 * Brings the day at [position] to the centre of the date strip, as a tap on it does: the strip
 * scrolls until the day sits half the dates on screen from its edge ([shift] is the number of
 * dates on screen).
 */
class ScrollToDayRunnable(
    private val position: Int,
    private val shift: Int,
    private val calendar: CalendarConfig,
) : Runnable {

    override fun run() {
        val view = calendar.calendarView
        val middle = view.positionOfCenterItem
        val offset = shift / 2
        val target = when {
            middle == -1 -> position
            position > middle -> position + offset
            position < middle -> position - offset
            else -> return
        }
        view.scrollToPosition(target)
    }
}
