/*
 * Immutable action carrying one flag that ApplyEmptyState reads. equals, hashCode and toString use
 * only that flag, so two instances with the same value compare equal and hash alike.
 */
package app.addfood;

public final class SetDataEmpty implements GroupFoodAction {
    public final boolean isEmpty;

    public SetDataEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetDataEmpty)) {
            return false;
        }
        SetDataEmpty setDataEmpty = (SetDataEmpty) obj;
        return this.isEmpty == setDataEmpty.isEmpty;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isEmpty);
    }

    @Override
    public final String toString() {
        return "SetDataEmpty(isEmpty=" + this.isEmpty + ")";
    }
}
