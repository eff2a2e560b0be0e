/*
 * Immutable GroupFoodAction that carries one group id. Equality and hash depend on that id alone,
 * and the instanceof check keeps it unequal to a ChangeGroupFoodMix with the same id.
 */
package app.addfood;

public final class ChangeGroupFoodAll implements GroupFoodAction {
    public final int idGroupFood;

    public ChangeGroupFoodAll(final int idGroupFood) {
        this.idGroupFood = idGroupFood;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ChangeGroupFoodAll)) return false;
        final ChangeGroupFoodAll that = (ChangeGroupFoodAll) other;
        return idGroupFood == that.idGroupFood;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(idGroupFood);
    }

    @Override
    public String toString() {
        return "ChangeGroupFoodAll(idGroupFood=" + idGroupFood + ")";
    }
}
