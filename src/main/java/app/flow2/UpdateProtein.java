/*
 * Immutable create-food event that carries one protein amount as a double; ApplyProteinUpdate
 * reads its protein field.
 */
package app.flow2;

import strings.HashAndConcatHelper;

public final class UpdateProtein implements CreateFoodEvent {
    public final double protein;

    public UpdateProtein(double protein) {
        this.protein = protein;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Double.compare makes NaN equal NaN and 0.0 unequal to -0.0, consistent with
        // Double.hashCode, so equal events always hash alike.
        return (other instanceof UpdateProtein) && Double.compare(this.protein, ((UpdateProtein) other).protein) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.protein);
    }

    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateProtein(protein="), this.protein, ")");
    }

    /**
     * The value, under the name the view model reads.
     */
    public final double getValue() {
        return this.protein;
    }
}
