/*
 * A FabState holding the isDisableClose flag. equals and hashCode use only that flag, so two
 * instances with the same flag are interchangeable wherever states are compared by value, such as
 * MutableStateFlow.compareAndSet.
 */
package app.tutorial;


public final class SelectMealQuicklyState extends FabState {

    public final boolean isDisableClose;

    public SelectMealQuicklyState(boolean isDisableClose) {
        this.isDisableClose = isDisableClose;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectMealQuicklyState)) return false;
        SelectMealQuicklyState that = (SelectMealQuicklyState) other;
        if (this.isDisableClose != that.isDisableClose) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isDisableClose);
    }

    /**
     * Prints as SelectMealQuickly(...), without the State suffix of the class name.
     */
    @Override
    public final String toString() {
        return "SelectMealQuickly(isDisableClose=" + isDisableClose + ")";
    }
}
