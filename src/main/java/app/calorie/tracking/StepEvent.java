/*
 * Immutable event holding a step number. Equality and hash code depend on the step alone, so
 * events with the same step are interchangeable in sets and maps.
 */
package app.calorie.tracking;

public final class StepEvent {
    public final int step;

    public StepEvent(int step) {
        this.step = step;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StepEvent)) return false;
        StepEvent that = (StepEvent) other;
        return this.step == that.step;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.step);
    }

    @Override
    public final String toString() {
        return "Step(step=" + this.step + ')';
    }
}
