/*
 * A FabState carrying whether a search is in progress. Equality and hash depend only on that flag,
 * so two instances with the same value count as the same state, and toString prints it as
 * SearchFood(isSearching=...).
 */
package app.tutorial;


public final class SearchFoodState extends FabState {

    public final boolean isSearching;

    public SearchFoodState(boolean isSearching) {
        this.isSearching = isSearching;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchFoodState)) return false;
        SearchFoodState that = (SearchFoodState) other;
        if (this.isSearching != that.isSearching) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isSearching);
    }

    @Override
    public final String toString() {
        return "SearchFood(isSearching=" + isSearching + ")";
    }
}
