/*
 * Immutable event carrying a date as a long, compared and hashed by that value alone.
 */
package app.main;

import app.text.HashAndConcatHelper;

public final class ChooseDate implements SupportStatement {
    /**
     * Passed unchanged to the food search model by DateSelectedCoroutine.
     */
    public final long date;

    public ChooseDate(long j) {
        this.date = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ChooseDate) && this.date == ((ChooseDate) obj).date;
    }

    public final int hashCode() {
        return Long.hashCode(this.date);
    }

    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("ChooseDate(date="), this.date, ")");
    }
}
