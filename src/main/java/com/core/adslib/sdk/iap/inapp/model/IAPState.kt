package com.core.adslib.sdk.iap.inapp.model

/**
 * The renewal state of the user's subscription; Default when there is none.
 */
enum class IAPState {
    Default,
    NonRenew,
    Renew,
    BillingIssue,
    Canceled
}
