/*
 * Immutable create-food event that carries one calorie amount as a double, compared and hashed by
 * that amount alone.
 */
package app.flow2;

import strings.HashAndConcatHelper;

public final class UpdateCalories implements CreateFoodEvent {
    public final double calories;

    public UpdateCalories(double calories) {
        this.calories = calories;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // With Double.compare, UpdateCalories(NaN) equals UpdateCalories(NaN), while 0.0 and -0.0
        // differ, which agrees with Double.hashCode.
        return (other instanceof UpdateCalories) && Double.compare(this.calories, ((UpdateCalories) other).calories) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.calories);
    }

    public final String toString() {
        // The text labels the amount kcal rather than calories.
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateCalories(kcal="), this.calories, ")");
    }

    /**
     * The value, under the name the view model reads.
     */
    public final double getValue() {
        return this.calories;
    }
}
