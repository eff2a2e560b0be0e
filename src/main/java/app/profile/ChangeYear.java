/*
 * Immutable event that carries one int, year, as one of the OnboardEvent kinds; PublishYearLambda
 * casts its event to this class and passes year on to the view model's ageMutable.
 */
package app.profile;

public final class ChangeYear implements OnboardEvent {
    public final int year;

    public ChangeYear(int i) {
        this.year = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeYear)) {
            return false;
        }
        ChangeYear other = (ChangeYear) obj;
        return this.year == other.year;
    }

    public final int hashCode() {
        return Integer.hashCode(this.year);
    }

    public final String toString() {
        int i = this.year;
        StringBuilder sb = new StringBuilder("ChangeYear(year=");
        // For year 1990 the result is "ChangeYear(year=1990)".
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }
}
