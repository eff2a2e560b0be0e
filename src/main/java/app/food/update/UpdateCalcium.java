/*
 * Immutable event carrying a calcium amount for the view model; NutrientInputCallback sends it for
 * type 4.
 */
package app.food.update;

import strings.HashAndConcatHelper;

public final class UpdateCalcium implements FoodEvent {

    public final double calcium;

    public UpdateCalcium(double calcium) {
        this.calcium = calcium;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCalcium)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches
        // Double.hashCode below.
        return Double.compare(this.calcium, ((UpdateCalcium) obj).calcium) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.calcium);
    }

    @Override
    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateCalcium(calcium="), this.calcium, ")");
    }
}
