/*
 * Immutable create-food event that carries one calcium amount as a double, compared and hashed by
 * that amount alone.
 */
package app.flow2;

import strings.HashAndConcatHelper;

public final class UpdateCalcium implements CreateFoodEvent {
    public final double calcium;

    public UpdateCalcium(double calcium) {
        this.calcium = calcium;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // Double.hashCode below, so equal events always share a hash.
        return (other instanceof UpdateCalcium) && Double.compare(this.calcium, ((UpdateCalcium) other).calcium) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.calcium);
    }

    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateCalcium(calcium="), this.calcium, ")");
    }

    /**
     * The value, under the name the view model reads.
     */
    public final double getValue() {
        return this.calcium;
    }
}
