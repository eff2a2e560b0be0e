/*
 * Immutable event carrying a fiber amount; NutrientInputCallback sends it for type 0.
 */
package app.food.update;

import strings.HashAndConcatHelper;

public final class UpdateFiber implements FoodEvent {

    public final double fiber;

    public UpdateFiber(double fiber) {
        this.fiber = fiber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateFiber)) {
            return false;
        }
        // Double.compare puts NaN equal to NaN and 0.0 apart from -0.0, in step with
        // Double.hashCode.
        return Double.compare(this.fiber, ((UpdateFiber) obj).fiber) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.fiber);
    }

    @Override
    public final String toString() {
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("UpdateFiber(fiber="), this.fiber, ")");
    }
}
