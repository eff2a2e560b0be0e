/*
 * Concrete day strip in which each position maps to startDate shifted by the position minus half
 * the column count. A full bind writes the day number and weekday labels, styles the day, and
 * colours the side bands that join it to selected neighbours. A bind with a payload only restyles
 * the day.
 */
package calendar.ui

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import androidx.recyclerview.widget.RecyclerView
import calendar.ui.DatePredicate as ProfileInstallHelper
import app.calendar.CalendarConfig
import java.util.Calendar

class CalendarAdapter(context: Context, calendarConfig: CalendarConfig, startDate: Calendar, endDate: Calendar, dateFilter: ProfileInstallHelper?) : BaseCalendarAdapter(context, calendarConfig, startDate, endDate, dateFilter) {

    fun bindItem(holder: CalendarViewHolder, position: Int) {
        val date = getDateAt(position)

        val dateStr = DateFormat.format("dd", date)

        val drawableUp = holder.dayText

        drawableUp.setText(dateStr)

        val weekday = DateFormat.format("EEE", date)
        val dayOfMonth = holder.weekText

        dayOfMonth.setText(weekday)

        updateDayStyle(holder, date, position)
        val drawableDown = holder.leftBackground

        // Both side backgrounds are reset before the band check, so a recycled view keeps no band
        // from an earlier date.
        drawableDown.setBackgroundResource(17170445)

        val errorView = holder.rightBackground

        errorView.setBackgroundResource(17170445)

        val isSelected = selectedDates.firstOrNull { it.getTimeInMillis() == date.getTimeInMillis() }

        // Neighbouring selected days are joined by a coloured band
        if (isSelected != null) {
            // A neighbour counts only when it sits exactly 86,400,000 ms (24 h) away.
            val plusOneDay = selectedDates.firstOrNull { it.getTimeInMillis() == (date.getTimeInMillis() + 86400000L) }

            if (plusOneDay != null) {
                errorView.setBackgroundColor(Color.parseColor("#E9F0E8"))
            }

            val minusOneDay = selectedDates.firstOrNull { it.getTimeInMillis() == (date.getTimeInMillis() - 86400000L) }

            if (minusOneDay != null) {
                drawableDown.setBackgroundColor(Color.parseColor("#E9F0E8"))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CalendarViewHolder

        bindItem(viewHolder, position)
    }

    override fun getDateAt(position: Int): Calendar {
        if (position >= dateCount) {
            throw IndexOutOfBoundsException()
        }
        val startRewind = calendarView.startDayColor

        // For example, with 7 columns centerIndex is 3, so position 0 gets offset -3 and position
        // 3 gets offset 0, which is startDate itself.
        val centerIndex = startRewind / 2

        val centerPosition = position - centerIndex

        // The date is cloned so that adding the offset does not move startDate.
        val clone = startDate.clone()

        val calendar = clone as Calendar

        calendar.add(5, centerPosition)

        return calendar
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val viewHolder = holder as CalendarViewHolder
        val isEmpty = payloads.isEmpty()

        // A non-empty payload means only the style changed, so the labels are left as they are.
        if (isEmpty) {
            bindItem(viewHolder, position)

            return
        }

        val date = getDateAt(position)

        updateDayStyle(viewHolder, date, position)
    }
}
