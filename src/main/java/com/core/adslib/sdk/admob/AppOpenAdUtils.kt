/*
 * Loads and shows an AdMob app-open ad, trying a list of ad unit ids in order until one loads.
 * load checks premium status, network and EU consent, then hands off to loadAdWithId, which
 * requests the first id and, on failure, recurses on the rest. A loaded ad gets the shared
 * fullScreenContentCallback and a revenue listener, and that callback drives the state through
 * SHOWING, NONE or ERROR and optionally starts the next load. show displays the cached ad only
 * when it is LOADED, fresh enough, not overlapping another full-screen ad and past the resume
 * delay; otherwise it calls onShowFailed.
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
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenAdUtils(
    val tag: String? = Companion::class.simpleName,
    idAds: List<String>,
    private val reload: Boolean
) : BaseFullScreenAd<AppOpenAd>() {

    /**
     * Ordered fallback ids used by load; updateAdsId swaps them, and a chain already running keeps
     * the list it was given.
     */
    var currentIdAds = idAds

    /**
     * Remembered by loadAdWithId and show so the dismiss and failure callbacks have an activity to
     * toast on and reload with.
     */
    private var lastActivity: Activity? = null
    internal var loadTime: Long = 0L

    /**
     * The first show after the counter starts at zero always passes; later shows need the gap
     * since lastTimeShowAds to reach the delay in seconds, e.g. a delay of 30 needs 30000 ms.
     */
    private fun checkTimeShowAppOpenAvailable(activity: Activity): Boolean {
        //Mở app lần đầu
        return if (countAppOpenShowed <= 0) {
            true
        } else {
            val nTimeDelayShowLimit = AdsUtils.getTimeDelayAppOpenResume(activity)
            ((System.currentTimeMillis() - lastTimeShowAds) >= (nTimeDelayShowLimit * 1000))
        }
    }


    /**
     * A LOADED ad older than the configured minutes fails here, so load will fetch a replacement
     * instead of skipping.
     */
    private fun isAdCacheAvailable(activity: Activity): Boolean {
        return (ads != null) && (
                _state.value is Ads.State.LOADED) && wasLoadTimeLessThanNMinutesAgo(
            AdsUtils.getTimeDelayAppOpenAds(activity)
        )
    }

    /**
     * Ends the fallback chain: with ids [a, b], a failing retries with [b], b failing retries with
     * [], and the empty list sets ERROR.
     */
    internal fun loadAdWithId(activity: Activity, lstIdAds: List<String>) {
        val idAd = lstIdAds.firstOrNull()
        if (idAd.isNullOrEmpty()) {
            _state.value = Ads.State.ERROR
            return
        }
        lastActivity = activity
        // Clearing the old ad keeps isAdCacheAvailable false while the new request is in flight.
        ads = null
        _state.value = Ads.State.LOADING
        Log.d(tag, "LOADING $idAd")
        if (AdsUtils.isToast) {
            Toast.makeText(activity, "$tag: Loading $idAd", Toast.LENGTH_SHORT).show()
        }
        AppOpenAd.load(
            activity,
            idAd,
            AdsUtils.getAdRequestWithConfig(activity),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.d(tag, "LOAD_ERROR: $idAd - ${loadAdError.message}")
                    if (AdsUtils.isToast) {
                        Toast.makeText(activity, "$tag: Load Failed $idAd", Toast.LENGTH_SHORT)
                            .show()
                    }
                    // Drops the failed id and tries the next one with the same activity.
                    loadAdWithId(activity, lstIdAds.drop(1))
                }

                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    super.onAdLoaded(appOpenAd)
                    Log.d(tag, "LOADED $idAd")
                    if (AdsUtils.isToast) {
                        Toast.makeText(activity, "$tag: Loaded $idAd", Toast.LENGTH_SHORT).show()
                    }
                    ads = appOpenAd
                    // Without this the show and dismiss events would never update state or trigger
                    // a reload.
                    ads?.fullScreenContentCallback = fullScreenContentCallback
                    ads?.onPaidEventListener = OnPaidEventListener { adValue: AdValue ->
                        Log.d(tag, "REVENUE $idAd")
                        appOpenAd.let {
                            AllAdsRevenueTracking.setRevenueAdmobEvent(
                                activity,
                                it.responseInfo.loadedAdapterResponseInfo,
                                adValue,
                                "APP_OPEN",
                                idAd
                            )

                        }
                    }
                    // Sets the baseline that wasLoadTimeLessThanNMinutesAgo measures freshness
                    // against.
                    loadTime = Date().time
                    _state.value = Ads.State.LOADED(System.currentTimeMillis())
                    AdsUtils.setUserConsent(activity, true)
                }
            })
    }

    internal val fullScreenContentCallback: FullScreenContentCallback =
        object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.d(tag, "DISMISSED")
                // NONE makes isAdCacheAvailable false, so the load below is not blocked by the
                // consumed ad.
                _state.value = Ads.State.NONE
                isFullScreenAdsShowing = false
                // Overwrites the show time, so the resume delay counts from dismissal.
                lastTimeShowAds = System.currentTimeMillis()
                onDismissAd?.invoke()
                //Tải lại quảng cáo ngay lập tức
                lastActivity?.apply {
                    if (reload) load(this)
                }
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                Log.d(tag, "SHOWING")
                if (AdsUtils.isToast)
                    lastActivity?.let { Toast.makeText(it, "$tag: Showed", Toast.LENGTH_SHORT).show() }
                _state.value = Ads.State.SHOWING(System.currentTimeMillis())
                isFullScreenAdsShowing = true
                lastTimeShowAds = System.currentTimeMillis()
                countAppOpenShowed++
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                Log.d(tag, "SHOW_ERROR: ${adError.message}")
                // ERROR stops this ad from being shown again, and load will request a new one.
                _state.value = Ads.State.ERROR
                onDismissAd?.invoke()
                //Tải lại quảng cáo ngay lập tức
                lastActivity?.apply {
                    if (reload) load(this)
                }
            }

            override fun onAdImpression() {
                super.onAdImpression()
                // Counters change and are saved only when both userProperties and its userAd
                // exist.
                userProperties?.apply {
                    userAd?.let { userAd ->
                        userAd.ad_impression_app_open++
                        this.userAd = userAd
                        AppsUserConfig.setAppUserConfig(this)
                    }
                }
            }

            override fun onAdClicked() {
                super.onAdClicked()
                AdCacheManager.isClickAdGoToMain = true
                userProperties?.apply {
                    userAd?.let { userAd ->
                        userAd.count_click_app_open++
                        this.userAd = userAd
                        AppsUserConfig.setAppUserConfig(this)
                    }
                }
            }

        }

    /** Check if ad was loaded less than n minutes ago. */
    private fun wasLoadTimeLessThanNMinutesAgo(numMinus : Int): Boolean {
        val dateDifference: Long = Date().time - this.loadTime
        val numMilliSecondsPerNMinus = (60000 * numMinus).toLong()
        return dateDifference < numMilliSecondsPerNMinus
    }

    override fun load(activity: Activity) {
        // Requests go out only for non-premium users with a connection, and in the EU only once
        // consent allows ad requests.
        if (!AdsUtils.isPremium(activity) && NetworkUtil.isNetworkConnect(activity) && (!AdsUtils.isNetworkCountryInEU(activity) || GoogleMobileAdsConsentManager.getInstance(activity).canRequestAds())){
            // Prevents duplicate requests while one is loading or showing, or while a fresh ad is
            // already cached.
            if (_state.value != Ads.State.LOADING && _state.value !is Ads.State.SHOWING && !isAdCacheAvailable(activity)) {
                loadAdWithId(activity, currentIdAds)
            }
        }
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance and the first-show exemption
         * applies once per process.
         */
        var countAppOpenShowed = 0
    }

    override fun show(activity: Activity, onShowFailed: () -> Unit) {
        if (!AdsUtils.isPremium(activity)) {
            lastActivity = activity
            // All three checks must pass; a stale, overlapping or too-early show falls to the else
            // branch.
            if (isAdCacheAvailable(activity) && !isFullScreenAdsShowing && checkTimeShowAppOpenAvailable(
                    activity
                )
            ) {
                ads?.show(activity)
            } else {
                // The caller is told first, then a new ad is fetched if reload is set.
                onShowFailed.invoke()
                if (reload) load(activity)
            }
        }
    }
    fun updateAdsId(newIdAds : List<String>){
        currentIdAds = newIdAds
    }
}
