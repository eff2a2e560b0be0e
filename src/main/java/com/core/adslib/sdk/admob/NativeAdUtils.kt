/*
 * Loads one native ad from an ordered list of ad unit ids and binds a loaded ad's assets into a
 * layout. load checks premium status, connectivity, EU consent and the current state, then hands
 * off to loadAdWithId. That method builds an AdLoader whose callbacks move the shared _state
 * through LOADING, LOADED, SHOWING or ERROR and store the result in ads. Impression and click
 * callbacks also increment counters in userProperties and save them through AppsUserConfig.
 * populateUnifiedNativeAdView reads no loader state and can bind any NativeAd.
 */
package com.core.adslib.sdk.admob

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.base.Ads
import com.core.adslib.sdk.base.BaseViewAd
import com.core.adslib.sdk.cache.AdCacheManager
import com.core.adslib.sdk.common.AppsUserConfig
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.melraria.foodtracker.trackmealpro.R

/**
 * The tag prefixes every log line and debug toast from this loader.
 */
class NativeAdUtils(val tag: String? = NativeAdUtils.Companion.javaClass.kotlin.simpleName) : BaseViewAd<NativeAd>() {

    companion object {

        /**
         * The layout must contain all five ids, with headline, body and call-to-action as
         * TextViews and the icon as an ImageView, or the non-null assertions or casts throw.
         */
        @JvmStatic
        fun populateUnifiedNativeAdView(
            nativeAd: NativeAd,
            adView: NativeAdView,
            textCTA: String? = null
        ) {
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_icon)
            // A missing headline, media, body or call-to-action becomes INVISIBLE, so the layout
            // keeps its space, while a missing icon below becomes GONE and collapses.
            if (nativeAd.headline == null) {
                adView.headlineView!!.visibility = View.INVISIBLE
            } else {
                adView.headlineView!!.visibility = View.VISIBLE
                (adView.headlineView as TextView).text = nativeAd.headline
            }
            if (nativeAd.mediaContent == null) {
                adView.mediaView!!.visibility = View.INVISIBLE
            } else {
                adView.mediaView!!.visibility = View.VISIBLE
                adView.mediaView!!.setMediaContent(nativeAd.mediaContent)
            }
            if (nativeAd.body == null) {
                adView.bodyView!!.visibility = View.INVISIBLE
            } else {
                adView.bodyView!!.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
            // A non-null textCTA overrides the ad's own call-to-action and always shows the
            // button; for example, textCTA "Install" with a null callToAction still displays
            // "Install".
            if (textCTA == null) {
                if (nativeAd.callToAction == null) {
                    adView.callToActionView!!.visibility = View.INVISIBLE
                }else{
                    adView.callToActionView!!.visibility = View.VISIBLE
                    (adView.callToActionView as TextView).text = nativeAd.callToAction
                }
            } else{
                adView.callToActionView!!.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = textCTA
            }
            if (nativeAd.icon == null) {
                adView.iconView!!.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon!!.drawable
                )
                adView.iconView!!.visibility = View.VISIBLE
            }
            // setNativeAd runs last, after every asset view has been registered and filled.
            adView.setNativeAd(nativeAd)
        }
    }

    override fun load(
        activity: Activity,
        idAds: List<String>,
    ) {
        // Premium users and offline devices return here without any change to the state.
        if (AdsUtils.isPremium(activity) || !NetworkUtil.isNetworkConnect(activity)) {
            return
        }

        // Only for an EU network country is consent checked; if ads cannot be requested, the call
        // returns and the state stays as it was.
        if (AdsUtils.isNetworkCountryInEU(activity)) {
            val consentManager = GoogleMobileAdsConsentManager.getInstance(activity)
            if (!consentManager.canRequestAds()) return
        }
        // This blocks a second load while one is in flight or a loaded ad is still unshown;
        // SHOWING, ERROR or the initial state allow a new load.
        if (_state.value == Ads.State.LOADING || _state.value is Ads.State.LOADED) return
        loadAdWithId(activity, idAds)
    }

    /**
     * Each failure calls this again with the head of the list dropped, so ids are tried in order;
     * for ids [a, b], a fails, then b is tried, and if b fails the empty list ends the chain with
     * ERROR.
     */
    private fun loadAdWithId(activity: Activity, idAds: List<String>) {
        val idAd = idAds.firstOrNull()
        // An empty id at the head also ends the chain with ERROR, even if usable ids follow it.
        if (idAd.isNullOrEmpty()) {
            _state.value = Ads.State.ERROR
            return
        }
        // The state stays LOADING through every fallback attempt until an ad loads or the list
        // runs out.
        _state.value = Ads.State.LOADING

        val builder = AdLoader.Builder(activity, idAd)
            .forNativeAd { nativeAd ->
                Log.d(tag, "LOADED $idAd")
                if (AdsUtils.isToast) {
                    Toast.makeText(activity, "$tag: Loaded $idAd", Toast.LENGTH_SHORT).show()
                }
                // The paid listener reads responseInfo from this callback's nativeAd, not from ads,
                // which a later load replaces.
                ads = nativeAd
                ads?.setOnPaidEventListener {
                    Log.d(tag, "REVENUE $idAd")
                    nativeAd.responseInfo?.let { res ->
                        AllAdsRevenueTracking.setRevenueAdmobEvent(
                            activity, res.loadedAdapterResponseInfo, it, "NATIVE", idAd
                        )
                    }
                }
                // LOADED records the load time in milliseconds.
                _state.value = Ads.State.LOADED(System.currentTimeMillis())
            }
        // Video ads start muted.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        val adOptions = NativeAdOptions.Builder().apply {
            setVideoOptions(videoOptions)
        }.build()
        builder.withNativeAdOptions(adOptions)
        val adLoader =
            builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.d(tag, "ERROR: $idAd - ${loadAdError.message}")
                    if (AdsUtils.isToast) {
                        Toast.makeText(activity, "$tag: Load Failed $idAd", Toast.LENGTH_SHORT).show()
                    }
                    // Fall back to the next ad unit id
                    loadAdWithId(activity, idAds.drop(1))
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.d(tag, "IMPRESSION $idAd")
                    if (AdsUtils.isToast) {
                        Toast.makeText(activity, "$tag: Showed", Toast.LENGTH_SHORT).show()
                    }
                    // The state moves to SHOWING at every impression, so the next load fetches a
                    // fresh ad. The impression is counted only when userProperties and its userAd
                    // are both present.
                    _state.value = Ads.State.SHOWING(System.currentTimeMillis())
                    // The nested returns only leave this callback early; the SHOWING state above
                    // has already been set by then.
                    userProperties?.let {
                        it.userAd?.let { userAd ->
                            userAd.ad_impression_native++
                            it.userAd = userAd
                            AppsUserConfig.setAppUserConfig(it)
                        } ?: run {
                            return
                        }
                    } ?: run {
                        return
                    }
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.d(tag, "CLICKED $idAd")
                    // The flag and the click update run on every click, before the userProperties
                    // check that guards the counter.
                    AdCacheManager.isClickAdGoToMain = true
                    AdsUtils.updateClickAds(activity)
                    // The native click counter is incremented and saved only when userProperties
                    // and its userAd are both present.
                    userProperties?.let {
                        it.userAd?.let { userAd ->
                            userAd.count_click_native++
                            it.userAd = userAd
                            AppsUserConfig.setAppUserConfig(it)
                        } ?: run {
                            return
                        }
                    } ?: run {
                        return
                    }
                }
            }).build()
        // Request settings come from AdsUtils.getAdRequestWithConfig for this activity.
        val adRequest: AdRequest = AdsUtils.getAdRequestWithConfig(activity)

        Log.d(tag, "LOADING $idAd")
        if (AdsUtils.isToast) {
            Toast.makeText(activity, "$tag: Loading $idAd", Toast.LENGTH_SHORT).show()
        }
        // loadAd returns at once; the outcome arrives later through forNativeAd or
        // onAdFailedToLoad.
        adLoader.loadAd(adRequest)
    }
}
