/*
 * Immutable create-food event that carries one sodium amount as a double, compared and hashed by
 * that amount alone.
 */
package app.flow2;

import strings.HashAndConcatHelper;

public final class UpdateSodium implements CreateFoodEvent {
    public final double sodium;

    public UpdateSodium(double sodium) {
        this.sodium = sodium;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Double.compare makes NaN equal NaN and 0.0 unequal to -0.0, consistent with
        // Double.hashCode, so equal events always hash alike.
        return (other instanceof UpdateSodium) && Double.compare(this.sodium, ((UpdateSodium) other).sodium) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.sodium);
    }

    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateSodium(sodium="), this.sodium, ")");
    }

    /**
     * The value, under the name the view model reads.
     */
    public final double getValue() {
        return this.sodium;
    }
}
