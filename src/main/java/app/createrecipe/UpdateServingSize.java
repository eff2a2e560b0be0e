/*
 * Event carrying a new serving size as a double.
 */
package app.createrecipe;

import strings.HashAndConcatHelper;

public final class UpdateServingSize implements CreateRecipeEvent {
    public final double servingSize;

    public UpdateServingSize(double servingSize) {
        this.servingSize = servingSize;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateServingSize)) {
            return false;
        }
        UpdateServingSize that = (UpdateServingSize) other;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
        // Double.hashCode below, so equal events always hash the same.
        return Double.compare(this.servingSize, that.servingSize) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.servingSize);
    }

    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateServingSize(servingSize="), this.servingSize, ")");
    }
}
