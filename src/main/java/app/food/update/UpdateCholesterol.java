/*
 * Immutable event holding a cholesterol amount, which NutrientInputCallback sends for type 13.
 */
package app.food.update;

import strings.HashAndConcatHelper;

public final class UpdateCholesterol implements FoodEvent {

    public final double cholesterol;

    public UpdateCholesterol(double cholesterol) {
        this.cholesterol = cholesterol;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCholesterol)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and keeps 0.0 and -0.0 apart, which keeps
        // equals in line with Double.hashCode.
        return Double.compare(this.cholesterol, ((UpdateCholesterol) obj).cholesterol) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.cholesterol);
    }

    @Override
    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateCholesterol(cholesterol="), this.cholesterol, ")");
    }
}
