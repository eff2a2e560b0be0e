/*
 * Decides whether and which ads to load or show, gating each slot on premium status and on one
 * index of the flag array from AdsUtils.getFlagAds. Native ads live in a map keyed by placement
 * inside a StateFlow. Two flows derived from it watch every entry's state: one tells whether any
 * load is running, the other picks the native ad to display. Native init methods register a
 * NativeAdUtils for a placement, then load only when no cached ad is loading. Banner and
 * interstitial init methods build new helpers from id lists, and showInter uses the shared
 * countEditor to apply interval and time-delay gates before showing.
 */
package com.core.adslib.sdk.cache

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.core.adslib.sdk.admob.BannerAdUtils
import com.core.adslib.sdk.admob.InterstitialAdUtils
import com.core.adslib.sdk.admob.NativeAdUtils
import com.core.adslib.sdk.base.Ads
import com.core.adslib.sdk.base.BaseBannerAd
import com.core.adslib.sdk.base.BaseFullScreenAd
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.core.adslib.sdk.openbeta.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.math.max

object AdCacheManager {

    /**
     * Writers replace this map with a new HashMap copy rather than mutating it, so each change is
     * emitted and both derived flows re-subscribe to the new set of ad states.
     */
    @JvmField
    val listNativeAd: MutableStateFlow<HashMap<String, NativeAdUtils>> = MutableStateFlow(hashMapOf())

    // False while any cached native ad is still loading
    @OptIn(ExperimentalCoroutinesApi::class)
    private val isAvailableLoad = listNativeAd
        .flatMapLatest { adMap ->
            val stateFlows = adMap.values.map { it.state }
            // With no entries there are no state flows to combine, so a single true is emitted.
            if (stateFlows.isEmpty()) {
                flowOf(true)
            } else {
                // Re-evaluated whenever any cached ad's state changes; one LOADING entry makes the
                // whole value false.
                combine(stateFlows) { states ->
                    states.none { it == Ads.State.LOADING }
                }
            }
        }
        .distinctUntilChanged()
        .stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, true)


    @JvmField
    var isClickAdGoToMain: Boolean = false


    // Newest loaded ad, else newest showing ad, else any ad that is present
    @OptIn(ExperimentalCoroutinesApi::class)
    val nativeAd = listNativeAd
        .flatMapLatest { adMap ->
            val stateFlows = adMap.values.map { utils ->
                utils.state.map { state -> state to utils }
            }
            if (stateFlows.isEmpty()) {
                flowOf(null)
            } else {
                // Example: A LOADED at time 100, B LOADED at 200, C SHOWING gives B's ads. If
                // nothing is LOADED, the SHOWING entry with the largest time wins. Otherwise the
                // first entry, in map iteration order, whose ads is non-null is used.
                combine(stateFlows) { results ->
                    val loaded = results.filter { it.first is Ads.State.LOADED }
                        .maxByOrNull { (it.first as Ads.State.LOADED).time }
                    // If the newest LOADED entry has null ads, selection falls through to the
                    // SHOWING and any-present checks.
                    loaded?.second?.ads ?: run {
                        val showing = results.filter { it.first is Ads.State.SHOWING }
                            .maxByOrNull { (it.first as Ads.State.SHOWING).time }
                        showing?.second?.ads ?: results.firstOrNull { it.second.ads != null }?.second?.ads
                    }
                }
            }
        }
        .distinctUntilChanged()
        .stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, null)

    @JvmStatic
    fun InterstitialAdUtils.showInter(activity: FragmentActivity, alwaysShow: Boolean, onShowFailed: () -> Unit) {
        if (AdsUtils.isPremium(activity)) {
            onShowFailed.invoke()
            return
        }
        // alwaysShow skips the count, interval and delay gates, but not the premium and flag
        // checks.
        if (!alwaysShow) {
            // An editor count of 0 turns off interstitials for non-forced calls.
            if (AdsUtils.getCountEditor(activity) == 0) {
                onShowFailed.invoke()
                return
            } else {
                if (!AdsUtils.isCheckCountClickAvailable(activity)) {
                    onShowFailed.invoke()
                    return
                }

                // The divisor is at least 3. Example: with an editor count of 2, div is 3, so
                // countEditor values 0 and 3 pass while 1 and 2 fail.
                val div = max(AdsUtils.getCountEditor(activity), 3)
                val isShowIntervalAvailable: Boolean = (countEditor % div == 0)
                // The remote delay is in seconds and is converted to milliseconds, then compared
                // with the time since the last full-screen ad.
                val isShowTimeDelayReached: Boolean =
                    System.currentTimeMillis() - BaseFullScreenAd.lastTimeShowAds >= AdsUtils.getAdsTimeDelay(
                        AppContext.get().context
                    )
                        .times(1000L)
                if (!isShowIntervalAvailable) {
                    countEditor++
                    onShowFailed.invoke()
                    return
                } else {
                    // The counter advances on both branches, so a call that passes the interval
                    // but fails the delay still uses up its turn.
                    countEditor++
                    if (!isShowTimeDelayReached) {
                        onShowFailed.invoke()
                        return
                    }
                }
            }
        }
        // Flag index 8 with value 1 or 3 allows the show, and show receives onShowFailed for its
        // own failures.
        val isAllow = AdsUtils.getFlagAds(activity).let {
            return@let when (it[8]) {
                1, 3 -> {
                    show(activity, onShowFailed)
                    true
                }

                else -> false
            }
        }

        if (!isAllow) onShowFailed.invoke()
    }


    // --- Native home
    @JvmStatic
    fun initNativeHome(activity: FragmentActivity, placement: String): Boolean {
        if (AdsUtils.isPremium(activity)) return false
        // Flag index 3 controls the home native slot.
        if (AdsUtils.getFlagAds(activity)[3] != 1) return false

        val currentMap = listNativeAd.value
        // The copy is changed and assigned instead of changing the current map in place.
        if (currentMap[placement] == null) {
            val newMap = HashMap(currentMap)
            newMap[placement] = NativeAdUtils(placement)
            listNativeAd.value = newMap
        }
        // While another placement is loading, the entry is registered but no load starts, and the
        // method still returns true.
        if (isAvailableLoad.value.not()) return true

        val ids = AdsUtils.getNativeTopHomeAds(activity).toList()
        listNativeAd.value[placement]?.let {
            it.load(activity, ids)
            return true
        }
        return true
    }

    // --- Banner Home
    fun initBannerHome(activity: FragmentActivity, container: ViewGroup): Boolean? {
        if (AdsUtils.isPremium(activity)) return null
        if (AdsUtils.getFlagAds(activity)[0] != 1) return false
        val ids = AdsUtils.getBannerHomeAds(activity).toList()
        BannerAdUtils(activity).init(container, ids, null).let {
            return it != null
        }
    }

    @JvmStatic
    fun initBannerCollapsible(
        activity: FragmentActivity,
        container: ViewGroup,
        isTop: Boolean
    ): BaseBannerAd? {
        if (AdsUtils.isPremium(activity)) return null
        // Flag index 1 controls the collapsible banner; it reuses the home banner ids and passes
        // isTop through.
        if (AdsUtils.getFlagAds(activity)[1] != 1) return null
        val ids = AdsUtils.getBannerHomeAds(activity).toList()
        return BannerAdUtils(activity).init(container, ids, isTop)
    }

    // --- Banner Onboard
    fun initBannerOnboard(activity: FragmentActivity, container: ViewGroup): BaseBannerAd? {
        if (AdsUtils.isPremium(activity)) return null
        // Flag index 2 controls the onboarding banner, which uses the other-banner id list.
        if (AdsUtils.getFlagAds(activity)[2] != 1) return null
        val ids = AdsUtils.getBannerOtherAds(activity).toList()
        return BannerAdUtils(activity).init(container, ids, null)
    }

    // --- Native Language
    fun initNativeLanguage(activity: FragmentActivity, placement: String): Boolean {
        if (AdsUtils.isPremium(activity)) return false
        // Flag index 6 controls the language native slot, which follows the same
        // register-then-load pattern as initNativeHome with the other-native ids.
        if (AdsUtils.getFlagAds(activity)[6] != 1) return false
        val currentMap = listNativeAd.value
        if (currentMap[placement] == null) {
            val newMap = HashMap(currentMap)
            newMap[placement] = NativeAdUtils(placement)
            listNativeAd.value = newMap
        }
        if (isAvailableLoad.value.not()) return true
        val ids = AdsUtils.getNativeOtherAds(activity).toList()
        listNativeAd.value[placement]?.load(activity, ids)
        return true
    }

    // --- Interstitial Home
    @JvmStatic
    fun initInterHome(activity: FragmentActivity): InterstitialAdUtils? {
        if (AdsUtils.isPremium(activity)) return null
        // Uses the same flag 8 values, 1 or 3, that showInter accepts.
        if (AdsUtils.getFlagAds(activity)[8].let { it != 1 && it != 3 }) return null
        // The remoteService value chooses the id list; any value other than 2 or 3 uses the same
        // list as 1.
        val ids = when (AdsUtils.remoteService(activity)) {
            1 -> AdsUtils.getPopInAppAds(activity)
            2 -> AdsUtils.getPopInAppExitAds(activity)
            3 -> AdsUtils.getPopInAppDetailAds(activity)
            else -> AdsUtils.getPopInAppAds(activity)
        }.toList()
        // A new InterstitialAdUtils is built on every call.
        return InterstitialAdUtils("InterHome", ids, true)
    }

    // --- Interstitial StartIAP
    @JvmStatic
    fun initInterCheckStartIAP(activity: FragmentActivity): InterstitialAdUtils? {
        if (AdsUtils.isPremium(activity)) return null
        if (AdsUtils.getFlagAds(activity)[9] != 1) return null
        // Only the first three detail ids are used.
        val ids = AdsUtils.getPopInAppDetailAds(activity).toList().take(3)
        return InterstitialAdUtils("InterCheckStartIAP", ids, true)
    }

    // --- Native Edit
    @JvmStatic
    fun initNativeEdit(activity: FragmentActivity, placement: String): Boolean {
        if (AdsUtils.isPremium(activity)) return false
        // Flag index 12 controls the edit-screen native slot.
        if (AdsUtils.getFlagAds(activity)[12] != 1) return false

        val currentMap = listNativeAd.value
        if (currentMap[placement] == null) {
            val newMap = HashMap(currentMap)
            newMap[placement] = NativeAdUtils(placement)
            listNativeAd.value = newMap
        }
        if (isAvailableLoad.value.not()) return true


        val ids = AdsUtils.getNativeNewAds(activity).toList()
        listNativeAd.value[placement]?.load(activity, ids)
        return true
    }

    /**
     * Lives in the object, so it is shared by every showInter call and held only in memory; it
     * starts from 0 again when the process restarts.
     */
    private var countEditor = 0
}
