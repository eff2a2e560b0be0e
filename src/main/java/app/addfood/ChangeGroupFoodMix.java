/*
 * Immutable GroupFoodAction holding one group id, paired with ChangeGroupFoodAll. Two instances
 * are equal and hash alike exactly when their ids match, and toString prints the id, for example
 * ChangeGroupFoodMix(idGroupFood=4).
 */
package app.addfood;

public final class ChangeGroupFoodMix implements GroupFoodAction {
    public final int idGroupFood;

    public ChangeGroupFoodMix(final int idGroupFood) {
        this.idGroupFood = idGroupFood;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeGroupFoodMix)) return false;
        final ChangeGroupFoodMix that = (ChangeGroupFoodMix) other;
        return idGroupFood == that.idGroupFood;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(idGroupFood);
    }

    @Override
    public String toString() {
        return "ChangeGroupFoodMix(idGroupFood=" + idGroupFood + ")";
    }
}
