/*
 * Immutable event carrying a sodium amount; NutrientInputCallback sends it for any type outside 0
 * to 13.
 */
package app.food.update;

import strings.HashAndConcatHelper;

public final class UpdateSodium implements FoodEvent {

    public final double sodium;

    public UpdateSodium(double sodium) {
        this.sodium = sodium;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSodium)) {
            return false;
        }
        // Equality by Double.compare: NaN equals NaN and 0.0 differs from -0.0, matching
        // Double.hashCode.
        return Double.compare(this.sodium, ((UpdateSodium) obj).sodium) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.sodium);
    }

    @Override
    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateSodium(sodium="), this.sodium, ")");
    }
}
