/*
 * Immutable event with a fat amount, sent by NutrientInputCallback for type 12.
 */
package app.food.update;

import strings.HashAndConcatHelper;

public final class UpdateFat implements FoodEvent {

    public final double fat;

    public UpdateFat(double fat) {
        this.fat = fat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateFat)) {
            return false;
        }
        // Two events are equal when Double.compare returns 0: NaN matches NaN, but 0.0 does not
        // match -0.0.
        return Double.compare(this.fat, ((UpdateFat) obj).fat) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.fat);
    }

    @Override
    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateFat(fat="), this.fat, ")");
    }
}
