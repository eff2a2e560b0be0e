/*
 * Posts one shared ScrollRunnable to the calendar view on each scroll of a RecyclerView, so the
 * work runs later on the view's queue rather than inside the scroll callback.
 */
package app.calendar;

import tasks.ScrollRunnable;

import androidx.recyclerview.widget.RecyclerView;

public final class CalendarScrollListener extends RecyclerView.OnScrollListener {
    public final CalendarConfig calendar;
    public int scrollState = -1;
    public final ScrollRunnable scrollRunnable = new ScrollRunnable(this, 25);

    public CalendarScrollListener(CalendarConfig calendar) {
        this.calendar = calendar;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // calendarView must be set on the config before any scroll, or this throws
        // NullPointerException.
        calendar.calendarView.post(scrollRunnable);
    }
}
