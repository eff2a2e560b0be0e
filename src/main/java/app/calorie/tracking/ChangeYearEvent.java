/*
 * Immutable GenderAction event holding a year. equals compares only the year and hashCode hashes
 * the same int, so equal events always share a hash code and can serve as map keys.
 */
package app.calorie.tracking;

public final class ChangeYearEvent implements GenderAction {
    public final int year;

    public ChangeYearEvent(int year) {
        this.year = year;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeYearEvent)) return false;
        ChangeYearEvent that = (ChangeYearEvent) other;
        return this.year == that.year;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.year);
    }

    @Override
    public final String toString() {
        return "ChangeYear(year=" + this.year + ')';
    }
}
