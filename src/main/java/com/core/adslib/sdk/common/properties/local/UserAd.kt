package com.core.adslib.sdk.common.properties.local

/**
 * Counts of ad impressions and clicks per format, kept with the user's properties.
 */
data class UserAd(
    var ad_impression_app_open: Int = 0,
    var count_click_app_open: Int = 0,
    var ad_impression_popup: Int = 0,
    var count_click_popup: Int = 0,
    var ad_impression_banner: Int = 0,
    var count_click_banner: Int = 0,
    var ad_impression_native: Int = 0,
    var count_click_native: Int = 0
)
