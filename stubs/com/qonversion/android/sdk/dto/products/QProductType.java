package com.qonversion.android.sdk.dto.products;

/**
 * Stand-in for the Qonversion SDK: the real SDK is a subscription service (its server and Google Play Billing) that cannot run here.
 */
public enum QProductType {
    Trial,
    Intro,
    Subscription,
    InApp,
    Unknown
}
