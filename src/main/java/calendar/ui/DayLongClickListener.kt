/*
 * Never consumes a long press, as both paths return false; the pressed date is looked up only when
 * the config's adapter is non-null.
 */
package calendar.ui

import android.view.View

class DayLongClickListener(val adapter: BaseCalendarAdapter, val viewHolder: CalendarViewHolder) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val config = adapter.calendarView
        val adapterListener = config.adapter

        if (adapterListener == null) {
            return false
        }

        adapter.getDateAt(viewHolder.adapterPosition)

        return false
    }
}
