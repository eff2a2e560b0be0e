package com.qonversion.android.sdk.dto.products;

/**
 * Stand-in for the Qonversion SDK: the real SDK is a subscription service (its server and Google Play Billing) that cannot run here.
 */
public final class QProductPrice {
    private final double priceAmount;
    private final String priceCurrencyCode;

    public QProductPrice(double priceAmount, String priceCurrencyCode) {
        this.priceAmount = priceAmount;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public double getPriceAmount() {
        return priceAmount;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }
}
