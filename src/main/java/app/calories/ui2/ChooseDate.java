/*
 * Filter value that selects one date, stored as a long. Equality and hashing use only that long,
 * so two instances with the same date are interchangeable as map keys or in comparisons. toString
 * renders the value as ChooseDate(date=<value>).
 */
package app.calories.ui2;

import strings.HashAndConcatHelper;

public final class ChooseDate implements AllDishesFilter {
    public final long date;

    public ChooseDate(long date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChooseDate)) {
            return false;
        } else {
            ChooseDate that = (ChooseDate) other;
            return this.date == that.date;
        }
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.date);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ChooseDate(date=");
        return HashAndConcatHelper.appendAndBuild(builder, this.date, ")");
    }
}
