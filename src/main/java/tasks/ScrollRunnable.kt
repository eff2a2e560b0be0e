package tasks

import app.calendar.CalendarScrollListener

/**
 * Posted by the date strip's scroll listener on each scroll: when another day has reached the
 * centre, every day is restyled (a payload bind only restyles), so the centred day takes the
 * highlight.
 */
class ScrollRunnable(private val listener: CalendarScrollListener, private val kind: Int) : Runnable {

    override fun run() {
        val calendar = listener.calendar
        val center = calendar.calendarView.positionOfCenterItem
        if (center != -1 && center != listener.scrollState) {
            listener.scrollState = center
            val adapter = calendar.dateSelector
            adapter.notifyItemRangeChanged(0, adapter.itemCount, kind)
        }
    }
}
