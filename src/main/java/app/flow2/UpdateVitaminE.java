/*
 * Immutable create-food event that carries one vitamin E amount as a double, compared and hashed
 * by that amount alone.
 */
package app.flow2;

import strings.HashAndConcatHelper;

public final class UpdateVitaminE implements CreateFoodEvent {
    public final double vitaminE;

    public UpdateVitaminE(double vitaminE) {
        this.vitaminE = vitaminE;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // Double.hashCode below, so equal events always share a hash.
        return (other instanceof UpdateVitaminE) && Double.compare(this.vitaminE, ((UpdateVitaminE) other).vitaminE) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.vitaminE);
    }

    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateVitaminE(vitaminE="), this.vitaminE, ")");
    }

    /**
     * The value, under the name the view model reads.
     */
    public final double getValue() {
        return this.vitaminE;
    }
}
