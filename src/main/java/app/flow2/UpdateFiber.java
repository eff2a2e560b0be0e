/*
 * Immutable create-food event that carries one fiber amount as a double, compared and hashed by
 * that amount alone.
 */
package app.flow2;

import strings.HashAndConcatHelper;

public final class UpdateFiber implements CreateFoodEvent {
    public final double fiber;

    public UpdateFiber(double fiber) {
        this.fiber = fiber;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Double.compare makes NaN equal NaN and 0.0 unequal to -0.0, consistent with
        // Double.hashCode, so equal events always hash alike.
        return (other instanceof UpdateFiber) && Double.compare(this.fiber, ((UpdateFiber) other).fiber) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.fiber);
    }

    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateFiber(fiber="), this.fiber, ")");
    }

    /**
     * The value, under the name the view model reads.
     */
    public final double getValue() {
        return this.fiber;
    }
}
