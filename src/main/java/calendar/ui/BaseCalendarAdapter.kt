/*
 * Base adapter for a horizontal strip of days. Its init sizes each item as the screen width
 * divided by the column count, and it derives the item count from the midnight-trimmed span
 * between the two bounds. Subclass binds call updateDayStyle, which applies the filter, then the
 * centre item, then selectedDates. Each created holder gets click and long-click listeners that
 * call back into this adapter through getDateAt.
 */
package calendar.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import calendar.ui.DatePredicate as ProfileInstallHelper
import app.calendar.CalendarConfig
import androidx.core.content.res.ResourcesCompat as FontLoader
import app.calendar.computeItemCount
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Init trims startDate and endDate in place, because the trimmed variables are the same objects,
 * so callers see their time fields zeroed.
 */
abstract class BaseCalendarAdapter(val context: Context, val calendarView: CalendarConfig, var startDate: Calendar, endDate: Calendar, val dateFilter: ProfileInstallHelper?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val layoutRes: Int = 2131558562

    /**
     * For example, 1080 px over 7 columns gives 154, since integer division drops the remainder;
     * without a window manager the width is WRAP_CONTENT.
     */
    val itemWidth: Int

    /**
     * Dates are matched by exact milliseconds, so entries must carry the same time of day as the
     * dates from getDateAt.
     */
    var selectedDates: MutableList<Calendar> = ArrayList()

    /**
     * Holds the count returned by computeItemCount, not the raw day span.
     */
    var dateCount: Int

    abstract fun getDateAt(position: Int): Calendar

    init {
        val windowManager = calendarView.calendarView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        itemWidth = if (windowManager != null) {
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val width = size.x
            width / calendarView.startDayColor
        }
        else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }

        val startTrimmed = startDate
        val endTrimmed = endDate

        // Both bounds are cut to midnight so the day difference is exact
        endTrimmed[Calendar.HOUR_OF_DAY] = 0
        startTrimmed[Calendar.HOUR_OF_DAY] = 0

        startTrimmed[Calendar.MINUTE] = 0
        startTrimmed[Calendar.SECOND] = 0
        startTrimmed[Calendar.MILLISECOND] = 0
        startTrimmed[Calendar.DST_OFFSET] = 0

        endTrimmed[Calendar.MINUTE] = 0
        endTrimmed[Calendar.SECOND] = 0
        endTrimmed[Calendar.MILLISECOND] = 0
        endTrimmed[Calendar.DST_OFFSET] = 0

        val startTime = startTrimmed.getTimeInMillis()
        val endTime = endTrimmed.getTimeInMillis()

        val diffMillis = endTime - startTime
        val columns = calendarView.startDayColor

        // The +1 counts both bounds, so equal days give 1 and days two apart give 3. Because
        // toDays truncates, a span short of whole days loses one.
        val days = TimeUnit.MILLISECONDS.toDays(diffMillis).toInt() + 1
        val totalRows = computeItemCount(columns, 2, 2, days)
        dateCount = totalRows
    }

    override fun getItemCount(): Int {
        return dateCount
    }

    fun updateDayStyle(holder: CalendarViewHolder, date: Calendar, position: Int) {
        val config = calendarView

        val calendar = config.calendarView
        val positionCenterItem = calendar.positionOfCenterItem

        val itemContext = context

        val filter = dateFilter
        if (filter != null) {
            // The item is disabled when the predicate returns true; it is then dimmed, and the
            // method returns before any text or background styling.
            val isDisabled = filter.isInWindow(date)

            holder.itemView.isEnabled = !isDisabled

            if (isDisabled) {
                val container = holder.container

                container.alpha = 0.3f

                return
            }
        }

        val container = holder.container

        container.alpha = 1.0f

        val subText = holder.dayText
        val isCentered = position == positionCenterItem

        // The centre item is highlighted whether or not it is selected.
        if (isCentered) {
            subText.setBackgroundResource(2131231366)

            subText.setTypeface(FontLoader.getFont(itemContext, 2131296259));
            subText.setTextColor(Color.parseColor("#FEFEFE"))
        }
        else {
            val alreadySelected = selectedDates.firstOrNull { it.getTimeInMillis() == date.getTimeInMillis() }

            if (alreadySelected != null) {
                subText.setBackgroundResource(2131231367)
            }
            else {
                subText.setBackgroundResource(2131231365)
            }

            subText.setTypeface(FontLoader.getFont(itemContext, 2131296266));
            subText.setTextColor(Color.parseColor("#4E4E4E"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutRes, parent, false)
        val holder = CalendarViewHolder(view)

        holder.dayText = view.findViewById(2131362391)
        holder.weekText = view.findViewById(2131362390)

        val container = view.findViewById<LinearLayout>(2131363024)

        holder.container = container
        holder.leftBackground = view.findViewById(2131362016)
        holder.rightBackground = view.findViewById(2131362020)
        container.minimumWidth = itemWidth

        // Listeners are built once per holder and read its adapter position at click time, so they
        // stay valid when the holder is recycled.
        holder.itemView.setOnClickListener(DayClickListener(this, holder))
        holder.itemView.setOnLongClickListener(DayLongClickListener(this, holder))

        return holder
    }

}
