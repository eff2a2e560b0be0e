package com.core.adslib.sdk.admob

/**
 * Ad session values shared across the library.
 */
object ConstantAds {

    /**
     * When the current app session started, set by the splash.
     */
    @JvmField
    var lastTimeSessionStartApp: Long = 0L
}
