/*
 * Immutable event carrying a serving size; NutrientInputCallback sends it for type 8.
 */
package app.food.update;

import strings.HashAndConcatHelper;

public final class UpdateServingSize implements FoodEvent {

    public final double servingSize;

    public UpdateServingSize(double servingSize) {
        this.servingSize = servingSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateServingSize)) {
            return false;
        }
        // Double.compare makes NaN sizes equal and keeps 0.0 and -0.0 apart, so equal events
        // always share a Double.hashCode value.
        return Double.compare(this.servingSize, ((UpdateServingSize) obj).servingSize) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.servingSize);
    }

    @Override
    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateServingSize(servingSize="), this.servingSize, ")");
    }
}
