/*
 * Immutable event carrying an iron amount, sent by NutrientInputCallback for type 5.
 */
package app.food.update;

import strings.HashAndConcatHelper;

public final class UpdateIron implements FoodEvent {

    public final double iron;

    public UpdateIron(double iron) {
        this.iron = iron;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateIron)) {
            return false;
        }
        // Equality follows Double.compare, so NaN equals NaN while 0.0 and -0.0 stay distinct,
        // matching hashCode.
        return Double.compare(this.iron, ((UpdateIron) obj).iron) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.iron);
    }

    @Override
    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateIron(iron="), this.iron, ")");
    }
}
