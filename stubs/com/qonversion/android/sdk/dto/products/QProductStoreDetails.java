package com.qonversion.android.sdk.dto.products;

import com.android.billingclient.api.ProductDetails;

/**
 * Stand-in for the Qonversion SDK: the real SDK is a subscription service (its server and Google Play Billing) that cannot run here.
 */
public final class QProductStoreDetails {
    private final ProductDetails originalProductDetails;
    private final QProductType productType;
    private final QProductOfferDetails defaultSubscriptionOfferDetails;
    private final QProductInAppDetails inAppOfferDetails;

    public QProductStoreDetails(ProductDetails originalProductDetails, QProductType productType,
                                QProductOfferDetails defaultSubscriptionOfferDetails,
                                QProductInAppDetails inAppOfferDetails) {
        this.originalProductDetails = originalProductDetails;
        this.productType = productType;
        this.defaultSubscriptionOfferDetails = defaultSubscriptionOfferDetails;
        this.inAppOfferDetails = inAppOfferDetails;
    }

    public ProductDetails getOriginalProductDetails() {
        return originalProductDetails;
    }

    public QProductType getProductType() {
        return productType;
    }

    public QProductOfferDetails getDefaultSubscriptionOfferDetails() {
        return defaultSubscriptionOfferDetails;
    }

    public QProductInAppDetails getInAppOfferDetails() {
        return inAppOfferDetails;
    }
}
