package builder;

import android.view.View;

import java.util.Calendar;

/**
 * The date strip's builder: the root view and the id of the strip's view in it, the first and
 * last dates, how many dates show at once and the date selected at first. The calendar
 * (app.calendar.CalendarConfig) copies the count as startDayColor and the strip's id as
 * endDayColor.
 */
public final class ByteArrayPool {
    public final View rootView;
    public final int calendarId;
    public Calendar startDate;
    public Calendar endDate;
    public Calendar defaultSelectedDate;
    /** The number of dates on screen. */
    public int startDayColor = 5;
    /** The id of the strip's view in rootView. */
    public int endDayColor;

    public ByteArrayPool(View rootView, int calendarId) {
        this.rootView = rootView;
        this.calendarId = calendarId;
        this.endDayColor = calendarId;
    }

    public int getNumberOfDatesOnScreen() {
        return startDayColor;
    }

    public void setNumberOfDatesOnScreen(int count) {
        this.startDayColor = count;
    }
}
