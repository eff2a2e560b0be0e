/*
 * Immutable action holding one boolean that ApplyShowCreateFood writes to the show-create-food
 * state. equals, hashCode and toString depend only on that flag, so any two instances with the
 * same value are equal and can stand for each other as map keys.
 */
package app.addfood;

public final class SetShowCreateFoodCustom implements GroupFoodAction {
    public final boolean isShow;

    public SetShowCreateFoodCustom(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetShowCreateFoodCustom)) {
            return false;
        }
        SetShowCreateFoodCustom setShowCreateFoodCustom = (SetShowCreateFoodCustom) obj;
        return this.isShow == setShowCreateFoodCustom.isShow;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isShow);
    }

    @Override
    public final String toString() {
        return "SetShowCreateFoodCustom(isShow=" + this.isShow + ")";
    }
}
