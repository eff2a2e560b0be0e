/*
 * Immutable event carrying a vitamin A amount; NutrientInputCallback sends it for type 1.
 */
package app.food.update;

import strings.HashAndConcatHelper;

public final class UpdateVitaminA implements FoodEvent {

    public final double vitaminA;

    public UpdateVitaminA(double vitaminA) {
        this.vitaminA = vitaminA;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateVitaminA)) {
            return false;
        }
        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different, in line
        // with hashCode.
        return Double.compare(this.vitaminA, ((UpdateVitaminA) obj).vitaminA) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.vitaminA);
    }

    @Override
    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateVitaminA(vitaminA="), this.vitaminA, ")");
    }
}
