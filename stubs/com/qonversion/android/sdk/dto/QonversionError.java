package com.qonversion.android.sdk.dto;

/**
 * Stand-in for the Qonversion SDK: the real SDK is a subscription service (its server and Google Play Billing) that cannot run here.
 */
public final class QonversionError {
    private final QonversionErrorCode code;
    private final String additionalMessage;

    public QonversionError(QonversionErrorCode code, String additionalMessage) {
        this.code = code;
        this.additionalMessage = additionalMessage;
    }

    public QonversionErrorCode getCode() {
        return code;
    }

    public String getAdditionalMessage() {
        return additionalMessage;
    }
}
