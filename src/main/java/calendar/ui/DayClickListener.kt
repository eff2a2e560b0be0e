/*
 * On tap, smooth-scrolls the strip toward the tapped day, aiming past it by half the column count
 * on the side away from the centre. For example, with 7 columns and centre 10, tapping 12 scrolls
 * to 15 and tapping 8 scrolls to 5, while tapping the centre does nothing. A position of -1 is
 * ignored.
 */
package calendar.ui

import android.view.View

class DayClickListener(val adapter: BaseCalendarAdapter, val viewHolder: CalendarViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        val clickedPosition = viewHolder.adapterPosition

        if (clickedPosition != -1) {
            val config = adapter.calendarView

            config.calendarView.setSmoothScrollSpeed(125f)

            if (clickedPosition == -1) {
                return
            }

            val middle = config.calendarView.positionOfCenterItem

            val centerItemOffset = config.startDayColor / 2

            val targetCenterPosition = when {
                clickedPosition > middle -> clickedPosition + centerItemOffset
                clickedPosition < middle -> clickedPosition - centerItemOffset
                else -> clickedPosition
            }

            if (targetCenterPosition != clickedPosition) {
                config.calendarView.smoothScrollToPosition(targetCenterPosition)
            }
        }
    }
}
