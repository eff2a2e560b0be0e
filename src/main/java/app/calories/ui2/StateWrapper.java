/*
 * Holds one HomeCallback reference, fixed at construction, so it can be passed along as a single
 * value.
 */
package app.calories.ui2;

public final class StateWrapper {
    public final HomeCallback state;

    public StateWrapper(HomeCallback state) {
        this.state = state;
    }
}
