/*
 * Immutable event holding a week number. Two events are equal exactly when their weeks match,
 * hashCode agrees with that, and toString prints the week as SelectWeek(week=n).
 */
package app.calorie.tracking;

public final class SelectWeekEvent {
    public final int week;

    public SelectWeekEvent(int week) {
        this.week = week;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectWeekEvent)) return false;
        SelectWeekEvent that = (SelectWeekEvent) other;
        return this.week == that.week;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.week);
    }

    @Override
    public final String toString() {
        return "SelectWeek(week=" + this.week + ')';
    }
}
