/*
 * Event carrying one flag that says whether the data is empty; two events are equal exactly when
 * their flags match, and the hash follows the flag, so equal events hash alike.
 */
package app.createrecipe;

public final class SetDataEmpty implements CreateRecipeEvent {
    public final boolean isEmpty;

    public SetDataEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetDataEmpty)) {
            return false;
        }
        SetDataEmpty that = (SetDataEmpty) other;
        return this.isEmpty == that.isEmpty;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isEmpty);
    }

    public final String toString() {
        return "SetDataEmpty(isEmpty=" + this.isEmpty + ")";
    }
}
