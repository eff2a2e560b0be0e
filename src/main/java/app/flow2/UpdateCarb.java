/*
 * Immutable create-food event that carries one carb amount as a double, compared and hashed by
 * that amount alone.
 */
package app.flow2;

import strings.HashAndConcatHelper;

public final class UpdateCarb implements CreateFoodEvent {
    public final double carb;

    public UpdateCarb(double carb) {
        this.carb = carb;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Double.compare makes NaN equal NaN and 0.0 unequal to -0.0, consistent with
        // Double.hashCode, so equal events hash alike.
        return (other instanceof UpdateCarb) && Double.compare(this.carb, ((UpdateCarb) other).carb) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.carb);
    }

    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateCarb(carb="), this.carb, ")");
    }

    /**
     * The value, under the name the view model reads.
     */
    public final double getValue() {
        return this.carb;
    }
}
