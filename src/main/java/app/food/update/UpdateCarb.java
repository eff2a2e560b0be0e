/*
 * Immutable event holding a carb amount, sent by NutrientInputCallback for type 10.
 */
package app.food.update;

import strings.HashAndConcatHelper;

public final class UpdateCarb implements FoodEvent {

    public final double carb;

    public UpdateCarb(double carb) {
        this.carb = carb;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCarb)) {
            return false;
        }
        // Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0, as
        // hashCode does.
        return Double.compare(this.carb, ((UpdateCarb) obj).carb) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.carb);
    }

    @Override
    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateCarb(carb="), this.carb, ")");
    }
}
