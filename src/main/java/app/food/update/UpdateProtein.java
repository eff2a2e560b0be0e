/*
 * Immutable event carrying a protein amount, sent by NutrientInputCallback for type 11.
 */
package app.food.update;

import strings.HashAndConcatHelper;

public final class UpdateProtein implements FoodEvent {

    public final double protein;

    public UpdateProtein(double protein) {
        this.protein = protein;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateProtein)) {
            return false;
        }
        // Compares with Double.compare, so NaN equals NaN and 0.0 is not equal to -0.0, consistent
        // with hashCode.
        return Double.compare(this.protein, ((UpdateProtein) obj).protein) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.protein);
    }

    @Override
    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateProtein(protein="), this.protein, ")");
    }
}
