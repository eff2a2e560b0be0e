/*
 * Tells protobuf which ClientErrorReason numbers are known. Only 0 and 1 map to a constant and
 * return true. Any other number, such as 2, maps to null and gives false. A single shared INSTANCE
 * is used.
 */
package app.proto;

import com.google.protobuf.Internal;

public final class ErrorReasonVerifier implements Internal.EnumVerifier {
    public static final ErrorReasonVerifier INSTANCE = new ErrorReasonVerifier();

    @Override
    public final boolean isInRange(int i) {
        ClientErrorReason clientErrorReason;
        if (i != 0) {
            if (i != 1) {
                clientErrorReason = null;
            } else {
                clientErrorReason = ClientErrorReason.GENERIC_CLIENT_ERROR;
            }
        } else {
            clientErrorReason = ClientErrorReason.NETWORK_CLIENT_ERROR_REASON_UNKNOWN;
        }
        if (clientErrorReason != null) {
            return true;
        }
        return false;
    }
}
