/*
 * Immutable create-food event that carries one vitamin C amount as a double, compared and hashed
 * by that amount alone.
 */
package app.flow2;

import strings.HashAndConcatHelper;

public final class UpdateVitaminC implements CreateFoodEvent {
    public final double vitaminC;

    public UpdateVitaminC(double vitaminC) {
        this.vitaminC = vitaminC;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // Double.hashCode below, so equal events always share a hash.
        return (other instanceof UpdateVitaminC) && Double.compare(this.vitaminC, ((UpdateVitaminC) other).vitaminC) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.vitaminC);
    }

    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateVitaminC(vitaminC="), this.vitaminC, ")");
    }

    /**
     * The value, under the name the view model reads.
     */
    public final double getValue() {
        return this.vitaminC;
    }
}
