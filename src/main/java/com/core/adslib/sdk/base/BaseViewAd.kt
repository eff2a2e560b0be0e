package com.core.adslib.sdk.base

import android.app.Activity
import com.core.adslib.sdk.common.AppsUserConfig
import com.core.adslib.sdk.common.properties.local.UserProperties

/**
 * An ad shown inside the app's own layout (native), loaded from a list of unit ids in turn.
 */
abstract class BaseViewAd<T> : Ads<T>() {

    /**
     * The stored user config, where impressions and clicks are counted.
     */
    protected val userProperties: UserProperties?
        get() = AppsUserConfig.getUserProperties()

    abstract fun load(activity: Activity, idAds: List<String>)
}
