/*
 * Immutable event carrying a vitamin C amount; NutrientInputCallback sends it for type 2.
 */
package app.food.update;

import strings.HashAndConcatHelper;

public final class UpdateVitaminC implements FoodEvent {

    public final double vitaminC;

    public UpdateVitaminC(double vitaminC) {
        this.vitaminC = vitaminC;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateVitaminC)) {
            return false;
        }
        // Uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0, the same split
        // Double.hashCode makes.
        return Double.compare(this.vitaminC, ((UpdateVitaminC) obj).vitaminC) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.vitaminC);
    }

    @Override
    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateVitaminC(vitaminC="), this.vitaminC, ")");
    }
}
