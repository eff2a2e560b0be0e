/*
 * Immutable event carrying a vitamin E amount; NutrientInputCallback sends it for type 3.
 */
package app.food.update;

import strings.HashAndConcatHelper;

public final class UpdateVitaminE implements FoodEvent {

    public final double vitaminE;

    public UpdateVitaminE(double vitaminE) {
        this.vitaminE = vitaminE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateVitaminE)) {
            return false;
        }
        // Double.compare decides equality, so NaN equals NaN and 0.0 and -0.0 stay unequal, as
        // their hash codes do.
        return Double.compare(this.vitaminE, ((UpdateVitaminE) obj).vitaminE) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.vitaminE);
    }

    @Override
    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateVitaminE(vitaminE="), this.vitaminE, ")");
    }
}
