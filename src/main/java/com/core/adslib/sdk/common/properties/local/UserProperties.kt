package com.core.adslib.sdk.common.properties.local

/**
 * What is known about the user: install attribution and ad counts. Attribution fields stay null
 * until attribution data arrives.
 */
data class UserProperties(
    var userAd: UserAd = UserAd(),
    var is_first_launch: Boolean? = null,
    var is_organic: Boolean? = null,
    var media_source: String? = null,
    var campaign: String? = null,
    var af_adset: String? = null,
    var af_channel: String? = null,
    var install_time: String? = null,
    var af_ad: String? = null,
    var af_sub1: String? = null
)
