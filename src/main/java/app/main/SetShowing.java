/*
 * Immutable event holding one boolean; two SetShowing values are equal exactly when their flags
 * match.
 */
package app.main;

public final class SetShowing {
    /**
     * Copied by UpdateShowingCoroutine into LoadingViewModel's loading state flow.
     */
    public final boolean isShowing;

    public SetShowing(boolean z) {
        this.isShowing = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetShowing)) {
            return false;
        }
        return this.isShowing == ((SetShowing) obj).isShowing;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isShowing);
    }

    public final String toString() {
        return "SetShowing(isShowing=" + this.isShowing + ")";
    }
}
