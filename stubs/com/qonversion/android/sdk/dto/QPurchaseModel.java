package com.qonversion.android.sdk.dto;

/**
 * Stand-in for the Qonversion SDK: the real SDK is a subscription service (its server and Google Play Billing) that cannot run here.
 * What to buy: a product and, where it has one, an offer.
 */
public final class QPurchaseModel {
    private final String productId;
    private final String offerId;

    public QPurchaseModel(String productId, String offerId) {
        this.productId = productId;
        this.offerId = offerId;
    }

    public String getProductId() {
        return productId;
    }

    public String getOfferId() {
        return offerId;
    }
}
