package app.flow2;

import strings.HashAndConcatHelper;

/**
 * Immutable create-food event that carries one potassium amount as a double, compared and hashed
 * by that amount alone.
 */
public final class UpdatePotassium implements CreateFoodEvent {
    public final double potassium;

    public UpdatePotassium(double potassium) {
        this.potassium = potassium;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // Double.hashCode below, so equal events always share a hash.
        return (other instanceof UpdatePotassium) && Double.compare(this.potassium, ((UpdatePotassium) other).potassium) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.potassium);
    }

    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdatePotassium(potassium="), this.potassium, ")");
    }

    /**
     * The value, under the name the view model reads.
     */
    public final double getValue() {
        return this.potassium;
    }
}
