/*
 * Screen whose destination id is supplied by the caller; equality and hash depend only on that id.
 */
package app.main;

import strings.HashAndConcatHelper;

public final class IapScreen extends Screen {
    public final int destinationId;

    public IapScreen(int i) {
        this.destinationId = i;
    }

    @Override
    public final int getDestinationId() {
        return this.destinationId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof IapScreen) && this.destinationId == ((IapScreen) obj).destinationId;
    }

    public final int hashCode() {
        // Hash is 31 times the id plus Boolean.hashCode(true), which is 1231; for id 2 that gives
        // 62 + 1231 = 1293.
        return Boolean.hashCode(true) + (Integer.hashCode(this.destinationId) * 31);
    }

    public final String toString() {
        // The flag in the text is fixed at true, matching the constant true folded into hashCode.
        return HashAndConcatHelper.appendAndBuild(new StringBuilder("IapScreen(idDesScreen="), this.destinationId, ", isShowInterAdWhenFirstCloseIAP=true)");
    }
}
