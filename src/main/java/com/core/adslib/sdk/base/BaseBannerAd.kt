package com.core.adslib.sdk.base

import android.view.ViewGroup

/**
 * A banner placed into a container, loaded from a list of unit ids in turn.
 */
abstract class BaseBannerAd {

    /**
     * Starts loading into adContainerView. A non-null isTop asks for the collapsible banner,
     * collapsing towards the top when true. Returns null when no banner may be shown.
     */
    abstract fun init(adContainerView: ViewGroup, idAds: List<String>, isTop: Boolean?): BaseBannerAd?
}
