package com.android.ntduc.horizontalcalendar

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The horizontal strip of dates on home: a RecyclerView whose centre cell is the selected date.
 * shiftCells is how many cells lie left of the centre (2 when five dates are on screen).
 */
class HorizontalCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    @JvmField
    var shiftCells: Int = 0

    /**
     * The adapter position in the centre: the first visible position plus shiftCells, or -1 while
     * nothing is laid out.
     */
    val positionOfCenterItem: Int
        get() {
            val manager = layoutManager as? LinearLayoutManager ?: return -1
            val first = manager.findFirstVisibleItemPosition()
            return if (first == NO_POSITION) -1 else first + shiftCells
        }

    /** Milliseconds a smooth scroll takes per inch; larger is slower. */
    fun setSmoothScrollSpeed(millisecondsPerInch: Float) {
        (layoutManager as? HorizontalLayoutManager)?.smoothScrollSpeed = millisecondsPerInch
    }
}
