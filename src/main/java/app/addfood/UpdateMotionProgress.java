/*
 * Immutable action carrying one float that ApplyMotionProgress stores in the progress state;
 * equality, hashing and toString use only that value.
 */
package app.addfood;

public final class UpdateMotionProgress implements GroupFoodAction {
    public final float progress;

    public UpdateMotionProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateMotionProgress)) {
            return false;
        }
        UpdateMotionProgress updateMotionProgress = (UpdateMotionProgress) obj;
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.progress, updateMotionProgress.progress) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "UpdateMotionProgress(progress=" + this.progress + ")";
    }
}
