/*
 * Loads and shows one AdMob interstitial, trying a list of ad unit ids in order until one loads.
 * load checks premium status, network, EU consent and the shared state before it calls
 * loadAdWithId, which sets the state to LOADING. On a failure it retries with the remaining ids
 * and ends in ERROR when none are left. show displays a loaded ad or calls onShowFailed, and the
 * full-screen callback moves the state to SHOWING, then to NONE or ERROR, reloading from the last
 * activity when reload is set. The state, ads and showing flags are inherited and shared with
 * these callbacks.
 */
package com.core.adslib.sdk.admob

import android.app.Activity
import android.util.Log
import android.widget.Toast

import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.base.Ads
import com.core.adslib.sdk.base.BaseFullScreenAd
import com.core.adslib.sdk.cache.AdCacheManager
import com.core.adslib.sdk.common.AppsUserConfig
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * When reload is true, a failed show, a dismissal or a show error each start a new load.
 */
class InterstitialAdUtils(
    val tag: String? = BaseFullScreenAd.javaClass.kotlin.simpleName,
    idAds: List<String>,
    private val reload: Boolean,
) : BaseFullScreenAd<InterstitialAd>() {
    /**
     * Kept because the full-screen callbacks receive no activity, yet they need one for toasts and
     * for reloading.
     */
    private var lastActivity: Activity? = null

    /**
     * Read on every load call, so a new list from updateAdsId applies only to loads started later.
     */
    var currentIdAds: List<String> = emptyList()

    init {
        currentIdAds = idAds
    }

    override fun load(activity: Activity) {
        if (AdsUtils.isPremium(activity)) return
        if (!NetworkUtil.isNetworkConnect(activity)) return
        // Kiếm tra xem app có cần lấy consent của người dùng không (được xin các quyền riêng tư hay không)
        if (AdsUtils.isNetworkCountryInEU(activity) && !GoogleMobileAdsConsentManager.getInstance(activity).canRequestAds()) return
        // These guards block a second load while one is in flight, an ad is waiting, or one is on
        // screen. Only NONE or ERROR let a new load through.
        if (_state.value == Ads.State.LOADING) return
        if (_state.value is Ads.State.LOADED) return
        if (_state.value is Ads.State.SHOWING) return
        loadAdWithId(activity, currentIdAds)
    }

    override fun show(activity: Activity, onShowFailed: () -> Unit) {
        if (AdsUtils.isPremium(activity)) return
        lastActivity = activity
        // All three checks must hold: the state and ads must agree, and the showing flag set in
        // onAdShowedFullScreenContent must be false.
        if (_state.value is Ads.State.LOADED && ads != null && !isFullScreenAdsShowing) {
            ads?.show(activity)
        } else {
            onShowFailed()
            // If an ad is already LOADED, or a load is in flight, this reload returns early inside
            // load.
            if (reload) load(activity)
        }
    }

    private fun loadAdWithId(activity: Activity, idAds: List<String>) {
        // With ["a", "b"], a failure on "a" calls back here with ["b"], and a failure there with
        // an empty list. firstOrNull then gives null and the state becomes ERROR. An empty id
        // stops the chain even if more ids follow it.
        val idAd = idAds.firstOrNull()
        if (idAd.isNullOrEmpty()) {
            _state.value = Ads.State.ERROR
            return
        }
        lastActivity = activity
        // Cleared so show cannot display an older ad while this request is LOADING.
        ads = null
        _state.value = Ads.State.LOADING
        Log.d(tag, "LOADING $idAd")
        if (AdsUtils.isToast) {
            Toast.makeText(activity, "$tag: Loading $idAd", Toast.LENGTH_SHORT).show()
        }

        // Gọi quảng cáo
        InterstitialAd.load(
            activity,
            idAd,
            AdsUtils.getAdRequestWithConfig(activity),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.d(tag, "LOAD_ERROR $idAd ${loadAdError.message}")
                    if (AdsUtils.isToast) {
                        Toast.makeText(activity, "$tag: Load Failed $idAd", Toast.LENGTH_SHORT).show()
                    }
                    //gọi lại load-id tiếp theo
                    loadAdWithId(activity, idAds.drop(1))
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    super.onAdLoaded(ad)
                    Log.d(tag, "LOADED $idAd")
                    if (AdsUtils.isToast) {
                        Toast.makeText(activity, "$tag: Loaded $idAd", Toast.LENGTH_SHORT).show()
                    }
                    ads = ad
                    // The callback and the paid listener are attached before the state turns
                    // LOADED, so any show that passes the state check already has them.
                    ads?.fullScreenContentCallback = fullScreenContentCallback

                    ads?.onPaidEventListener = OnPaidEventListener { adValue: AdValue ->
                        Log.d("tag", "REVENUE $idAd")
                        ad.let { ad ->
                            AllAdsRevenueTracking.setRevenueAdmobEvent(
                                activity,
                                ad.responseInfo.loadedAdapterResponseInfo,
                                adValue,
                                "INTERSTITIAL",
                                idAd
                            )
                        }
                    }
                    // LOADED records the load time in milliseconds.
                    _state.value = Ads.State.LOADED(time = System.currentTimeMillis())
                }
            })
    }

    private val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            Log.d(tag, "SHOWING")
            if (AdsUtils.isToast) {
                lastActivity?.let {
                    Toast.makeText(it, "$tag: Showed", Toast.LENGTH_SHORT).show()
                }
            }
            _state.value = Ads.State.SHOWING(System.currentTimeMillis())
            isFullScreenAdsShowing = true
            lastTimeShowAds = System.currentTimeMillis()
        }

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            Log.d(tag, "DISMISSED")
            // NONE lets the reload below pass the guards in load.
            _state.value = Ads.State.NONE
            isFullScreenAdsShowing = false
            lastTimeShowAds = System.currentTimeMillis()
            onDismissAd?.invoke()
            lastActivity?.let {
                if (reload) load(it)
            }
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            Log.d(tag, "SHOW_ERROR ${adError.message}")
            // ERROR lets a later load start again.
            _state.value = Ads.State.ERROR
            onDismissAd?.invoke()
            lastActivity?.let {
                if (reload) load(it)
            }
        }

        override fun onAdImpression() {
            super.onAdImpression()
            // The popup impression count is increased on the current userProperties and saved
            // back. Nothing is counted when the user or its userAd is null.
            val user = userProperties
            val userAd = user?.userAd
            if (user != null && userAd != null) {
                userAd.ad_impression_popup++
                user.userAd = userAd
                AppsUserConfig.setAppUserConfig(user)
            }
        }

        override fun onAdClicked() {
            super.onAdClicked()
            AdCacheManager.isClickAdGoToMain = true
            val user = userProperties
            val userAd = user?.userAd
            if (user != null && userAd != null) {
                // Clicks are counted the same way as impressions.
                userAd.count_click_popup++
                user.userAd = userAd
                AppsUserConfig.setAppUserConfig(user)
            }
        }
    }

    /**
     * A retry chain already running keeps the list passed to loadAdWithId and is not affected.
     */
    fun updateAdsId(newIdAds: List<String>) {
        currentIdAds = newIdAds
    }

}
