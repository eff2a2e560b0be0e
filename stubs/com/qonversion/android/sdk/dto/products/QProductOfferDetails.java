package com.qonversion.android.sdk.dto.products;

/**
 * Stand-in for the Qonversion SDK: the real SDK is a subscription service (its server and Google Play Billing) that cannot run here.
 */
public final class QProductOfferDetails {
    private final QProductPricingPhase trialPhase;
    private final QProductPricingPhase basePlan;

    public QProductOfferDetails(QProductPricingPhase trialPhase, QProductPricingPhase basePlan) {
        this.trialPhase = trialPhase;
        this.basePlan = basePlan;
    }

    public QProductPricingPhase getTrialPhase() {
        return trialPhase;
    }

    public QProductPricingPhase getBasePlan() {
        return basePlan;
    }
}
