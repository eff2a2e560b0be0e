/*
 * Loads an AdMob banner into a caller-supplied container, trying ad unit IDs in order until one
 * loads, and ties that banner to the activity's lifecycle. init checks premium status,
 * connectivity and EU consent, registers itself as a lifecycle observer, then calls initAdWithId.
 * initAdWithId builds an AdView sized to the container, attaches a listener and requests an ad. On
 * a failed load the listener destroys that view and retries with the remaining IDs; on success it
 * moves the view into the container. The adView field is shared by the listener, the revenue
 * callback and the pause, resume and destroy hooks.
 */
package com.core.adslib.sdk.admob

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melraria.foodtracker.trackmealpro.R
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.base.BaseBannerAd
import com.core.adslib.sdk.cache.AdCacheManager
import com.core.adslib.sdk.common.AppsUserConfig
import com.core.adslib.sdk.common.properties.local.UserProperties
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import kotlin.math.roundToInt

class BannerAdUtils(
    private val activity: FragmentActivity,
) : BaseBannerAd(), DefaultLifecycleObserver {

    /**
     * Replaced each time initAdWithId builds a view, so the lifecycle hooks act only on the latest
     * attempt; it stays null until an attempt with a nonempty ID runs.
     */
    private var adView: AdView? = null
    /**
     * Read once at construction and changed in place; each counter change writes the whole object
     * back through setAppUserConfig.
     */
    private val userProperties: UserProperties = AppsUserConfig.getUserProperties()

    /**
     * Converts the container width from pixels to dp for the adaptive size; for example, 1080 px
     * at density 2.75 gives 392.7, which truncates to 392 dp.
     */
    private fun getAdSize(
        activity: Activity,
        adContainerView: ViewGroup
    ): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = adContainerView.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * One attempt per call, using the head of idAds; failure recurses with drop(1), so three IDs
     * allow at most three attempts. An empty list ends the chain, and an empty head ID also stops
     * it instead of skipping to the next ID.
     */
    private fun initAdWithId(
        adContainerView: ViewGroup,
        idAds: List<String>,
        isTop: Boolean?,
    ) {
        // is Empty?

        if (idAds.isEmpty()) return

        val idAd = idAds.first()
        if (idAd.isEmpty()) return

        // Local to this attempt; once set, a later failure on this same view no longer starts a
        // fallback to the next ID.
        var isLoaded = false
        adView = AdView(activity).apply {
            adUnitId = idAd
            adListener = object : AdListener() {

                private fun dpToPx(
                    dp: Int,
                    context: Context
                ): Int {
                    val density = context.resources.displayMetrics.density
                    return (dp * density).roundToInt()
                }

                private fun updateHeightAdView() {
                    // Sets the container height to the banner's height in pixels, and returns
                    // early when no view or ad size exists yet.
                    if (adView == null || adView!!.adSize == null) return

                    val params = adContainerView.layoutParams
                    // For example, a 50 dp banner at density 3 becomes 150 px.
                    val dxPx = dpToPx(adView!!.adSize!!.height, activity)
                    params.height = dxPx
                    adContainerView.layoutParams = params
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    AdCacheManager.isClickAdGoToMain = true
                    userProperties.userAd.count_click_banner += 1
                    AppsUserConfig.setAppUserConfig(userProperties)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // A null isTop means a plain banner, so the container is resized on open and
                    // close only for requests made with an isTop value.
                    if (isTop != null) {
                        Log.d("BannerAd", "CLOSED")
                        updateHeightAdView()
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.d("BannerAd", "ERROR: $idAd - ${loadAdError.message}")

                    if (AdsUtils.isToast) {
                        Toast.makeText(
                            activity,
                            "BannerAd: Load Failed $idAd",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    if (!isLoaded) {
                        // this@apply is the view built in this call, not the field, which the
                        // retry below replaces.
                        this@apply.destroy()
                        initAdWithId(
                            adContainerView = adContainerView,
                            idAds = idAds.drop(1),
                            isTop
                        )
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()

                    Log.d("BannerAd", "IMPRESSION $idAd")

                    if (AdsUtils.isToast) {
                        Toast.makeText(activity, "BannerAd: Showed", Toast.LENGTH_SHORT).show()
                    }

                    userProperties.userAd.ad_impression_banner += 1
                    AppsUserConfig.setAppUserConfig(userProperties)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    isLoaded = true
                    Log.d("BannerAd", "LOADED $idAd")

                    if (AdsUtils.isToast) {
                        Toast.makeText(activity, "BannerAd: Loaded $idAd", Toast.LENGTH_SHORT)
                            .show()
                    }

                    adContainerView.apply {
                        // Copies the field into a local so the null check smart-casts it.
                        val adView = adView
                        if (adView != null) {
                            // Remove the adView from its current parent, if any
                            kotlin.runCatching { (adView.parent as ViewGroup).removeView(adView) }
                            // Add the adView to the new container
                            kotlin.runCatching {
                                removeAllViews()
                                addView(adView)
                            }
                        }
                    }
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    if (isTop != null) {
                        Log.d("BannerAd", "OPENED")
                        updateHeightAdView()
                    }
                }

            }
            setBackgroundResource(R.drawable.bg_frame_ads)

            // The size must be set before loadAd; it uses the container's laid-out width or the
            // screen width.
            adSize = getAdSize(activity, adContainerView)

            // Reports revenue labelled BANNER or BANNER_COLLAPSIBLE depending on whether isTop was
            // given.
            onPaidEventListener = OnPaidEventListener { adValue ->
                Log.d("BannerAd", "Revenue")
                AllAdsRevenueTracking.setRevenueAdmobEvent(
                    activity,
                    adView!!.responseInfo!!.loadedAdapterResponseInfo,
                    adValue,
                    if (isTop == null) "BANNER" else "BANNER_COLLAPSIBLE",
                    idAd
                )
            }
        }


        adView?.let {
            // Skips the request if this view is already loading.
            if (!it.isLoading) {
                Log.d("BannerAd", "LOADING $idAd")
                if (AdsUtils.isToast) {
                    Toast.makeText(
                        activity,
                        "BannerAd: Loading $idAd",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // A non-null isTop is passed into the request config; otherwise the plain config
                // is used.
                adView!!.loadAd(
                    if (isTop == null) AdsUtils.getAdRequestWithConfig(activity)
                    else AdsUtils.getAdRequestWithConfig(activity, isTop)
                )
            }
        }
    }

    /**
     * Returns null, with no observer and no load, for premium users, when offline, or in the EU
     * without consent to request ads. Otherwise it returns this. Repeated calls do not
     * double-register, because the lifecycle ignores an observer it already holds.
     */
    override fun init(
        adContainerView: ViewGroup,
        idAds: List<String>,
        isTop: Boolean?,
    ): BaseBannerAd? {
        // is Premium or Network Connect

        if (
            AdsUtils.isPremium(activity) || !NetworkUtil.isNetworkConnect(activity) ||
            (AdsUtils.isNetworkCountryInEU(activity) && !GoogleMobileAdsConsentManager.getInstance(activity)
                .canRequestAds())
        ) return null

        // init Lifecyle

        activity.lifecycle.addObserver(this)

        // call load

        initAdWithId(adContainerView, idAds, isTop)

        return this
    }

    /**
     * Destroys only the view the field currently holds.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        adView?.destroy()
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        adView?.pause()
        super.onPause(owner)
    }

    /**
     * Resumes the current view when the activity returns to the foreground.
     */
    override fun onResume(owner: LifecycleOwner) {
        adView?.resume()
    }
}
