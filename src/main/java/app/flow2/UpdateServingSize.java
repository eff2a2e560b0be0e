/*
 * Immutable create-food event that carries one serving size as a double, compared and hashed by
 * that amount alone.
 */
package app.flow2;

import strings.HashAndConcatHelper;

public final class UpdateServingSize implements CreateFoodEvent {
    public final double servingSize;

    public UpdateServingSize(double servingSize) {
        this.servingSize = servingSize;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // For example, UpdateServingSize(NaN) equals UpdateServingSize(NaN), but 0.0 and -0.0
        // differ, just as their Double.hashCode values differ.
        return (other instanceof UpdateServingSize) && Double.compare(this.servingSize, ((UpdateServingSize) other).servingSize) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.servingSize);
    }

    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateServingSize(servingSize="), this.servingSize, ")");
    }

    /**
     * The value, under the name the view model reads.
     */
    public final double getValue() {
        return this.servingSize;
    }
}
