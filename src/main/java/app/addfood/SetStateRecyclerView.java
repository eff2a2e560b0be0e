/*
 * Immutable action carrying one int that ApplyRecyclerState puts into the page index state.
 * Equality and hashing use only that int, and toString renders it as, for example,
 * SetStateRecyclerView(newState=2).
 */
package app.addfood;

public final class SetStateRecyclerView implements GroupFoodAction {
    public final int newState;

    public SetStateRecyclerView(int newState) {
        this.newState = newState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetStateRecyclerView)) {
            return false;
        }
        SetStateRecyclerView setStateRecyclerView = (SetStateRecyclerView) obj;
        return this.newState == setStateRecyclerView.newState;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.newState);
    }

    @Override
    public final String toString() {
        return "SetStateRecyclerView(newState=" + this.newState + ")";
    }
}
