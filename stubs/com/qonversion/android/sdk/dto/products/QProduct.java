package com.qonversion.android.sdk.dto.products;

import com.qonversion.android.sdk.dto.QPurchaseModel;

/**
 * Stand-in for the Qonversion SDK: the real SDK is a subscription service (its server and Google Play Billing) that cannot run here.
 * A product of an offering, with the store's details once they are known.
 */
public final class QProduct {
    private final String qonversionID;
    private final String storeId;
    private final String basePlanId;
    private final QProductStoreDetails storeDetails;

    public QProduct(String qonversionID, String storeId, String basePlanId, QProductStoreDetails storeDetails) {
        this.qonversionID = qonversionID;
        this.storeId = storeId;
        this.basePlanId = basePlanId;
        this.storeDetails = storeDetails;
    }

    public String getQonversionID() {
        return qonversionID;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getBasePlanId() {
        return basePlanId;
    }

    public QProductStoreDetails getStoreDetails() {
        return storeDetails;
    }

    /** What to hand to purchase to buy this product. */
    public QPurchaseModel toPurchaseModel() {
        return new QPurchaseModel(qonversionID, null);
    }
}
