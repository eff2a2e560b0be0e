package com.core.adslib.sdk.iap.inapp.model

/**
 * How the paywalls behave, from the remote config keys of the same names. The defaults are what
 * the app does with no config: theme 1, no paywall before main, the scan paywall after one
 * free scan, a 1800 s discount, close button on the right, shown at once.
 */
data class IAPConfig(
    /** Which paywall layout opens (1 to 5). */
    var iap_theme_type: Int = 1,
    /** The open of main at which the paywall opens first; 0 never. */
    var iap_count_app_open: Int = 0,
    /** Free AI scans before the paywall opens instead of the camera. */
    var iap_count_subs_screen: Int = 1,
    /** Shows the premium feature banner on the main tabs. */
    var iap_show_features_dialog: Boolean = false,
    /** Length of the one-time discount, in seconds. */
    var iap_time_discount: Long = 1800L,
    /** 0 offers the discount in a dialog; anything else, or none, on its own screen. */
    var iap_discount_subscription_type: Int? = null,
    /** 1 puts the close button on the left; any other value on the right. */
    var iap_exit_position: Int = 0,
    /** Milliseconds before the close button shows; none shows it at once. */
    var iap_exit_time_delay: Long? = null,
    /** The call-to-action effect; 3 also preselects the yearly plan. */
    var iap_cta_effect_btn: Int = 0
)
