/*
 * Immutable event carrying a calorie value; NutrientInputCallback sends it for type 9.
 */
package app.food.update;

import strings.HashAndConcatHelper;

public final class UpdateCalories implements FoodEvent {

    public final double kcal;

    public UpdateCalories(double kcal) {
        this.kcal = kcal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateCalories)) {
            return false;
        }
        // Compares by Double.compare, so two NaN values are equal, while 0.0 and -0.0 are not.
        return Double.compare(this.kcal, ((UpdateCalories) obj).kcal) == 0;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both rest on the same bit pattern of the double.
        return Double.hashCode(this.kcal);
    }

    @Override
    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateCalories(kcal="), this.kcal, ")");
    }
}
