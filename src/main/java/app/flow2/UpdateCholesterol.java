/*
 * Immutable create-food event that carries one cholesterol amount as a double, compared and hashed
 * by that amount alone.
 */
package app.flow2;

import strings.HashAndConcatHelper;

public final class UpdateCholesterol implements CreateFoodEvent {
    public final double cholesterol;

    public UpdateCholesterol(double cholesterol) {
        this.cholesterol = cholesterol;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // Double.hashCode below, so equal events always share a hash.
        return (other instanceof UpdateCholesterol) && Double.compare(this.cholesterol, ((UpdateCholesterol) other).cholesterol) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.cholesterol);
    }

    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateCholesterol(cholesterol="), this.cholesterol, ")");
    }

    /**
     * The value, under the name the view model reads.
     */
    public final double getValue() {
        return this.cholesterol;
    }
}
