/*
 * An event holding one boolean with value equality: two instances are equal exactly when isEmpty
 * matches, and hashCode follows Boolean.hashCode, so equal instances hash alike.
 */
package app.addfood2;

public final class SetDataEmpty implements FoodEvent {
    public final boolean isEmpty;

    public SetDataEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SetDataEmpty) && this.isEmpty == ((SetDataEmpty) obj).isEmpty;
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
