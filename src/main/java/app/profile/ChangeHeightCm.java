/*
 * Immutable event that carries one double, cm, as one of the OnboardEvent2 kinds;
 * PublishHeightLambda casts its event to this class and reads cm.
 */
package app.profile;

public final class ChangeHeightCm implements OnboardEvent2 {
    public final double cm;

    public ChangeHeightCm(double d) {
        this.cm = d;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeHeightCm)) {
            return false;
        }
        ChangeHeightCm other = (ChangeHeightCm) obj;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches
        // Double.hashCode below.
        return Double.compare(this.cm, other.cm) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.cm);
    }

    public final String toString() {
        double d = this.cm;
        StringBuilder sb = new StringBuilder("ChangeHeightCm(cm=");
        // For cm 170.5 the result is "ChangeHeightCm(cm=170.5)".
        sb.append(d);
        sb.append(")");
        return sb.toString();
    }
}
