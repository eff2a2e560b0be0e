/*
 * Reports a completed Qonversion purchase to Adjust as a revenue event. It takes the product id
 * and price from the product's store details, reading either the subscription's default offer or
 * the one-time in-app offer. A default offer that has a trial phase switches the event to the
 * trial-start token. Without store details or offer data, the event is still sent with zero
 * revenue in USD.
 */
package com.core.adslib.sdk.tracking;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.qonversion.android.sdk.dto.products.QProduct;
import com.qonversion.android.sdk.dto.products.QProductInAppDetails;
import com.qonversion.android.sdk.dto.products.QProductOfferDetails;
import com.qonversion.android.sdk.dto.products.QProductPricingPhase;
import com.qonversion.android.sdk.dto.products.QProductStoreDetails;

public class IapRevenueTracking {
    private static final String EVENT_TOKEN_TRIAL_START_CUSTOM = "YOUR_TRIAL_START_EVENT_TOKEN";
    private static final String EVENT_TOKEN_IN_APP_PURCHASE_CUSTOM = "YOUR_IN_APP_PURCHASE_EVENT_TOKEN";

    public static void trackAdjustPurchaseSuccess(QProduct qProduct) {
        // The base plan id is preferred, and the store id is used only when that is null.
        String productId = qProduct.getBasePlanId();
        if (productId == null) {
            productId = qProduct.getStoreId();
        }
        QProductStoreDetails storeDetails = qProduct.getStoreDetails();
        // These defaults survive when store details or the offer are missing, giving revenue 0.0
        // USD.
        double priceAmount = 0.0;
        String currencyCode = "USD";
        boolean isFreeTrialAvailable = false;
        if (storeDetails != null) {
            switch (storeDetails.getProductType()) {
                case Subscription:
                    QProductOfferDetails defaultOffer = storeDetails.getDefaultSubscriptionOfferDetails();
                    if (defaultOffer != null) {
                        // A trial phase on the default offer marks the purchase as a trial start,
                        // whatever the base plan's price.
                        isFreeTrialAvailable = defaultOffer.getTrialPhase() != null;
                        QProductPricingPhase pricingPhase = defaultOffer.getBasePlan();
                        if (pricingPhase != null) {
                            // Revenue uses the base plan price, not the trial phase price, so a
                            // trial start still reports the full recurring amount.
                            priceAmount = pricingPhase.getPrice().getPriceAmount();
                            currencyCode = pricingPhase.getPrice().getPriceCurrencyCode();
                        }
                    }
                    break;
                case InApp:
                    QProductInAppDetails inAppOffer = storeDetails.getInAppOfferDetails();
                    if (inAppOffer != null) {
                        priceAmount = inAppOffer.getPrice().getPriceAmount();
                        currencyCode = inAppOffer.getPrice().getPriceCurrencyCode();
                    }
                    break;
            }
        }

        // Example: a subscription whose default offer has a trial sends the trial token; a
        // one-time product, or a subscription without a trial, sends the purchase token.
        String eventToken = isFreeTrialAvailable ? EVENT_TOKEN_TRIAL_START_CUSTOM : EVENT_TOKEN_IN_APP_PURCHASE_CUSTOM;
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        adjustEvent.setRevenue(priceAmount, currencyCode);
        adjustEvent.addCallbackParameter("product_id", productId);
        adjustEvent.addCallbackParameter("store", "google_play");
        Adjust.trackEvent(adjustEvent);
    }
}
