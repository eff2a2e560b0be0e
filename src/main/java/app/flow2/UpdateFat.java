/*
 * Immutable create-food event that carries one fat amount as a double, compared and hashed by that
 * amount alone.
 */
package app.flow2;

import strings.HashAndConcatHelper;

public final class UpdateFat implements CreateFoodEvent {
    public final double fat;

    public UpdateFat(double fat) {
        this.fat = fat;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // For example, UpdateFat(NaN) equals UpdateFat(NaN), while UpdateFat(0.0) and
        // UpdateFat(-0.0) differ, as Double.hashCode also does.
        return (other instanceof UpdateFat) && Double.compare(this.fat, ((UpdateFat) other).fat) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.fat);
    }

    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateFat(fat="), this.fat, ")");
    }

    /**
     * The value, under the name the view model reads.
     */
    public final double getValue() {
        return this.fat;
    }
}
