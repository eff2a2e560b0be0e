package com.qonversion.android.sdk.dto.offerings;

import java.util.List;

/**
 * Stand-in for the Qonversion SDK: the real SDK is a subscription service (its server and Google Play Billing) that cannot run here.
 */
public final class QOfferings {
    private final List<QOffering> availableOfferings;

    public QOfferings(List<QOffering> availableOfferings) {
        this.availableOfferings = availableOfferings;
    }

    public List<QOffering> getAvailableOfferings() {
        return availableOfferings;
    }

    public QOffering offeringForID(String id) {
        for (QOffering offering : availableOfferings) {
            if (offering.getOfferingID().equals(id)) {
                return offering;
            }
        }
        return null;
    }
}
