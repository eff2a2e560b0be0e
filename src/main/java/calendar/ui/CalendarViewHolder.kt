package calendar.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One day of the date strip: the day of the month, the weekday, the cell and the bands on its
 * left and right that join it to a selected neighbour. The adapter sets the views when it makes
 * the holder.
 */
class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var dayText: TextView
    lateinit var weekText: TextView
    lateinit var container: LinearLayout
    lateinit var leftBackground: View
    lateinit var rightBackground: View
}
