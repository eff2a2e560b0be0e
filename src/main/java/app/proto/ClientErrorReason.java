/*
 * Protobuf lite enum of client error reasons, using wire numbers 0 and 1; getNumber returns the
 * number fixed at each constant.
 */
package app.proto;

import com.google.protobuf.Internal;

public enum ClientErrorReason implements Internal.EnumLite {
    NETWORK_CLIENT_ERROR_REASON_UNKNOWN(0),
    GENERIC_CLIENT_ERROR(1);

    public final int number;

    private ClientErrorReason(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
