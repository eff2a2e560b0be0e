/*
 * Immutable create-food event that carries one vitamin A amount as a double, compared and hashed
 * by that amount alone.
 */
package app.flow2;

import strings.HashAndConcatHelper;

public final class UpdateVitaminA implements CreateFoodEvent {
    public final double vitaminA;

    public UpdateVitaminA(double vitaminA) {
        this.vitaminA = vitaminA;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // Double.hashCode below, so equal events always share a hash.
        return (other instanceof UpdateVitaminA) && Double.compare(this.vitaminA, ((UpdateVitaminA) other).vitaminA) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.vitaminA);
    }

    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateVitaminA(vitaminA="), this.vitaminA, ")");
    }

    /**
     * The value, under the name the view model reads.
     */
    public final double getValue() {
        return this.vitaminA;
    }
}
