package com.core.adslib.sdk.base

import android.app.Activity
import com.core.adslib.sdk.common.AppsUserConfig
import com.core.adslib.sdk.common.properties.local.UserProperties

/**
 * A full-screen ad (app-open or interstitial): loaded ahead, then shown over an activity.
 */
abstract class BaseFullScreenAd<T> : Ads<T>() {

    /**
     * Runs when the shown ad is closed.
     */
    protected var onDismissAd: (() -> Unit)? = null
        private set

    /**
     * The stored user config, where impressions and clicks are counted.
     */
    protected val userProperties: UserProperties?
        get() = AppsUserConfig.getUserProperties()

    abstract fun load(activity: Activity)

    /**
     * Shows the loaded ad, or calls onShowFailed when there is none to show.
     */
    abstract fun show(activity: Activity, onShowFailed: () -> Unit)

    fun setOnDismissAd(onDismiss: () -> Unit) {
        onDismissAd = onDismiss
    }

    companion object {
        /**
         * Time of the last show or close of any full-screen ad, shared so that ads keep their
         * distance from each other.
         */
        @JvmStatic
        var lastTimeShowAds: Long = 0L

        /**
         * True while any full-screen ad is on screen.
         */
        @JvmStatic
        var isFullScreenAdsShowing: Boolean = false
    }
}
