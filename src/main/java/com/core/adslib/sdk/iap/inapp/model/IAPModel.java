package com.core.adslib.sdk.iap.inapp.model;

/**
 * Prices of the plans as the paywalls show them. Formatted prices are empty and amounts (in
 * micros) are 0 until the store has answered; the sale fields come from the sale offering.
 */
public class IAPModel {
    public String priceCurrencyCode = "";

    public String priceSubscriptionWeekly = "";
    public String priceSubscriptionMonthly = "";
    public String priceSubscriptionYearly = "";
    public String priceProduct = "";

    public double valueSubWeekly = 0;
    public double valueSubMonthly = 0;
    public double valueSubYearly = 0;

    public String priceSubscriptionWeeklySale = "";
    public String priceSubscriptionMonthlySale = "";
    public String priceSubscriptionYearlySale = "";
    public String priceProductSale = "";

    public double valueSubWeeklySale = 0;
    public double valueSubMonthlySale = 0;
    public double valueSubYearlySale = 0;

    /** What the yearly and monthly plans save against paying weekly, e.g. "81%". */
    public String savePriceYearly = "";
    public String savePriceMonthly = "";

    /** True when the weekly plan starts with a free phase. */
    public boolean isHasTrial = false;
}
