package app.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import app.tracker.mealpage.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar

class DateAxisFormatter(private val style: Int) : ValueFormatter() {
    /**
     * Styles 1 and 3 label months; 0, 2 and any other style label days.
     */
    private val format: SimpleDateFormat = when (style) {
        1 -> SimpleDateFormat("MMM")
        2 -> SimpleDateFormat("dd/MMM")
        3 -> SimpleDateFormat("MMM")
        else -> SimpleDateFormat("dd/MMM")
    }

    override fun getFormattedValue(value: Float): String {
        return when (style) {
            // value is a day offset from today
            2 -> {
                val calendar = AppUtils.startOfToday()
                // Whole days move through the calendar, so a day that is not 24 hours long still
                // moves the date by one. A fractional value shifts by part of a day. For example,
                // -2.5 lands at noon three days back from today's midnight.
                calendar.add(Calendar.DAY_OF_YEAR, value.toInt())
                calendar.timeInMillis += ((value - value.toInt()) * 86400000L).toLong()
                format.format(calendar.time)
            }

            // value is a month offset from today
            1 -> {
                val calendar = AppUtils.startOfToday()
                // toInt truncates toward zero, so 1.9 moves one month and -0.5 moves none.
                calendar.add(Calendar.MONTH, value.toInt())
                format.format(calendar.time)
            }

            0 -> {
                val calendar = AppUtils.startOfToday()
                calendar.add(Calendar.DAY_OF_YEAR, value.toInt())
                calendar.timeInMillis += ((value - value.toInt()) * 86400000L).toLong()
                format.format(calendar.time)
            }

            else -> {
                val calendar = AppUtils.startOfToday()
                calendar.add(Calendar.MONTH, value.toInt())
                format.format(calendar.time)
            }
        }
    }
}
