package com.qonversion.android.sdk.dto.entitlements;

/**
 * Stand-in for the Qonversion SDK: the real SDK is a subscription service (its server and Google Play Billing) that cannot run here.
 * A user's right to the paid features, granted by a purchase.
 */
public final class QEntitlement {
    private final String id;
    private final boolean isActive;
    private final QEntitlementRenewState renewState;

    public QEntitlement(String id, boolean isActive, QEntitlementRenewState renewState) {
        this.id = id;
        this.isActive = isActive;
        this.renewState = renewState;
    }

    public String getId() {
        return id;
    }

    public boolean isActive() {
        return isActive;
    }

    public QEntitlementRenewState getRenewState() {
        return renewState;
    }
}
