/*
 * Holds the settings for a horizontal date strip. The start and end day colors and dates come from
 * the ByteArrayPool passed in, while the view, CalendarAdapter and DateSelectedListener slots stay
 * null until assigned later.
 */
package app.calendar;

import builder.ByteArrayPool;

import com.android.ntduc.horizontalcalendar.HorizontalCalendarView;

import java.util.Calendar;

import calendar.ui.DatePredicate;
import calendar.ui.CalendarAdapter;
import listener.DateSelectedListener;

public final class CalendarConfig {
    public final int endDayColor;
    public final int startDayColor;
    /** No day of the strip is disabled. */
    public final DatePredicate updateRunnable = null;
    public Calendar startDate;
    public Calendar endDate;
    public HorizontalCalendarView calendarView;
    public CalendarAdapter dateSelector;
    public DateSelectedListener adapter;

    public CalendarConfig(ByteArrayPool calendar) {
        this.startDayColor = calendar.startDayColor;
        this.endDayColor = calendar.endDayColor;
        // The cast throws ClassCastException if the pool's date is not a Calendar.
        this.startDate = (Calendar) calendar.startDate;
        this.endDate = (Calendar) calendar.endDate;
    }
}
