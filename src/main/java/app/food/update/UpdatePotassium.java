/*
 * Immutable event carrying a potassium amount; NutrientInputCallback sends it for type 6.
 */
package app.food.update;

import strings.HashAndConcatHelper;

public final class UpdatePotassium implements FoodEvent {

    public final double potassium;

    public UpdatePotassium(double potassium) {
        this.potassium = potassium;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatePotassium)) {
            return false;
        }
        // Double.compare decides equality: NaN equals NaN, and 0.0 and -0.0 differ, just as their
        // Double.hashCode values differ.
        return Double.compare(this.potassium, ((UpdatePotassium) obj).potassium) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.potassium);
    }

    @Override
    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdatePotassium(potassium="), this.potassium, ")");
    }
}
