package app.flow2;

import strings.HashAndConcatHelper;

/**
 * Immutable create-food event that carries one iron amount as a double, compared and hashed by
 * that amount alone.
 */
public final class UpdateIron implements CreateFoodEvent {
    public final double iron;

    public UpdateIron(double iron) {
        this.iron = iron;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Double.compare makes NaN equal NaN and 0.0 unequal to -0.0, consistent with
        // Double.hashCode, so equal events always hash alike.
        return (other instanceof UpdateIron) && Double.compare(this.iron, ((UpdateIron) other).iron) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.iron);
    }

    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateIron(iron="), this.iron, ")");
    }

    /**
     * The value, under the name the view model reads.
     */
    public final double getValue() {
        return this.iron;
    }
}
