package com.core.adslib.sdk.nonecopy

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import com.core.support.baselib.lg
import com.core.support.baselib.sh
import com.core.support.baselib.um
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.security.MessageDigest
import java.util.Calendar
import java.util.Locale

/**
 * The ad library's settings and checks: premium state, ad flags and unit ids from the server
 * config (in-app defaults in lg), ad timings and the daily ad-click limit.
 */
object AdsUtils {
    private const val TAG = "AdsUtils"
    private const val PREFS = "ads_utils"
    private const val KEY_IS_PREMIUM = "is_premium"
    private const val KEY_USER_CONSENT = "user_consent"
    private const val KEY_COUNT_CLICK_ADS = "count_click_ads"
    private const val KEY_DAY_CLICK_ADS = "day_click_ads"

    /**
     * Test mode: consent runs as in the EEA for the test device.
     */
    @JvmField
    var isTest: Boolean = false

    /**
     * Shows a toast at each ad load, show and failure.
     */
    @JvmField
    var isToast: Boolean = false

    private val _isPremium = MutableStateFlow(false)

    /**
     * The premium state as the store last answered it.
     */
    @JvmStatic
    val isPremium: StateFlow<Boolean> = _isPremium.asStateFlow()

    /**
     * True while the store reports an active entitlement for the user. The answer is kept in
     * preferences by checkPremium, so it holds offline and across restarts.
     */
    @JvmStatic
    fun isPremium(context: Context): Boolean {
        val premium = prefs(context).getBoolean(KEY_IS_PREMIUM, false)
        _isPremium.value = premium
        return premium
    }

    /**
     * Asks the store for the user's entitlements and keeps whether any is active. On an error the
     * kept answer stands, as it does before the store is started (BaseOpenApplication starts it).
     * onResult gets the premium state once the store has answered.
     */
    @JvmStatic
    @JvmOverloads
    fun checkPremium(context: Context, onResult: ((Boolean) -> Unit)? = null) {
        val appContext = context.applicationContext
        val store = try {
            Qonversion.getSharedInstance()
        } catch (e: IllegalStateException) {
            onResult?.invoke(isPremium(appContext))
            return
        }
        store.checkEntitlements(object : QonversionEntitlementsCallback {
            override fun onSuccess(entitlements: Map<String, QEntitlement>) {
                val premium = entitlements.values.any { it.isActive }
                prefs(appContext).edit().putBoolean(KEY_IS_PREMIUM, premium).apply()
                _isPremium.value = premium
                onResult?.invoke(premium)
            }

            override fun onError(error: QonversionError) {
                loge("checkPremium :: ${error.code} ${error.additionalMessage}")
                onResult?.invoke(isPremium(appContext))
            }
        })
    }

    @JvmStatic
    fun loge(msg: String) {
        loge(TAG, msg)
    }

    @JvmStatic
    fun loge(tag: String, msg: String) {
        if (isTest) Log.e(tag, msg)
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun config(context: Context): um? = try {
        sh.getInstance(context).getUapps()
    } catch (e: Exception) {
        null
    }

    private fun ids(serverIds: Array<String>?, defaultIds: Array<String>): Array<String> =
        if (serverIds.isNullOrEmpty()) defaultIds else serverIds

    /**
     * One flag per ad placement (index 0 banner home ... 12 native edit); 1 turns a placement on.
     */
    @JvmStatic
    fun getFlagAds(context: Context): IntArray {
        val flags = config(context)?.flag_ads_10
        return if (flags == null || flags.size < lg.flag_ads_10.size) lg.flag_ads_10 else flags
    }

    @JvmStatic
    fun getBannerHomeAds(context: Context): Array<String> =
        ids(config(context)?.admob_banner_home0, lg.admob_banner_home0)

    @JvmStatic
    fun getBannerOtherAds(context: Context): Array<String> =
        ids(config(context)?.admob_banner_other1, lg.admob_banner_other1)

    @JvmStatic
    fun getNativeTopHomeAds(context: Context): Array<String> =
        ids(config(context)?.admob_native_tophome3, lg.admob_native_tophome3)

    @JvmStatic
    fun getNativeOtherAds(context: Context): Array<String> =
        ids(config(context)?.admob_native_other6, lg.admob_native_other6)

    @JvmStatic
    fun getNativeNewAds(context: Context): Array<String> =
        ids(config(context)?.admob_native_new12, lg.admob_native_new12)

    @JvmStatic
    fun getPopInAppAds(context: Context): Array<String> =
        ids(config(context)?.admob_popup_inapp8, lg.admob_popup_inapp8)

    @JvmStatic
    fun getPopInAppExitAds(context: Context): Array<String> =
        ids(config(context)?.admob_popup_exit9, lg.admob_popup_exit9)

    @JvmStatic
    fun getPopInAppDetailAds(context: Context): Array<String> =
        ids(config(context)?.admob_popup_detail11, lg.admob_popup_detail11)

    @JvmStatic
    fun getAdmobAppOpenBeta(context: Context): Array<String> =
        ids(config(context)?.admob_app_open_beta, lg.admob_app_open_beta)

    /**
     * Which interstitial id list the home interstitial uses: 1 in-app, 2 exit, 3 detail.
     */
    @JvmStatic
    fun remoteService(context: Context): Int = config(context)?.remote_service ?: 1

    /**
     * Every how many gated calls an interstitial may show; 0 turns interval showing off.
     */
    @JvmStatic
    fun getCountEditor(context: Context): Int = config(context)?.count_editor ?: 3

    /**
     * Seconds that must pass between two full-screen ads.
     */
    @JvmStatic
    fun getAdsTimeDelay(context: Context): Int = config(context)?.time_delay_ads ?: 30

    /**
     * How often the config is reloaded, in units of 10 minutes.
     */
    @JvmStatic
    fun getTimeReloadApi(context: Context): Int = config(context)?.time_reload_api ?: 3

    /**
     * Seconds between two app-open ads on resume.
     */
    @JvmStatic
    fun getTimeDelayAppOpenResume(context: Context): Int = config(context)?.time_delay_app_open_resume ?: 30

    /**
     * Minutes a loaded app-open ad stays fit to show.
     */
    @JvmStatic
    fun getTimeDelayAppOpenAds(context: Context): Int = config(context)?.time_delay_app_open_ads ?: 4

    /**
     * Seconds the splash waits for its app-open ad.
     */
    @JvmStatic
    fun getSplashDelay(context: Context): Int = config(context)?.splash_delay ?: 3

    /**
     * Counts one ad click for today.
     */
    @JvmStatic
    fun updateClickAds(context: Context) {
        checkTimeResetIfNeed(context)
        val prefs = prefs(context)
        prefs.edit().putInt(KEY_COUNT_CLICK_ADS, prefs.getInt(KEY_COUNT_CLICK_ADS, 0) + 1).apply()
    }

    /**
     * False once the user has clicked ads as often today as the config allows (3 by default).
     */
    @JvmStatic
    fun isCheckCountClickAvailable(context: Context): Boolean {
        checkTimeResetIfNeed(context)
        return prefs(context).getInt(KEY_COUNT_CLICK_ADS, 0) < (config(context)?.max_click_ads ?: 3)
    }

    /**
     * Starts the ad-click count afresh when a new day has begun.
     */
    @JvmStatic
    fun checkTimeResetIfNeed(context: Context) {
        val calendar = Calendar.getInstance()
        val today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        val prefs = prefs(context)
        if (prefs.getInt(KEY_DAY_CLICK_ADS, 0) != today) {
            prefs.edit().putInt(KEY_DAY_CLICK_ADS, today).putInt(KEY_COUNT_CLICK_ADS, 0).apply()
        }
    }

    @JvmStatic
    fun setUserConsent(context: Context, consent: Boolean) {
        prefs(context).edit().putBoolean(KEY_USER_CONSENT, consent).apply()
    }

    /**
     * The AdMob test-device id of this device: the upper-case MD5 of its Android id.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getTestDevice(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val digest = MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }.uppercase(Locale.US)
    }

    /**
     * True when the mobile network (or else the SIM) is of a country where ad consent is needed:
     * the EEA, the United Kingdom and Switzerland.
     */
    @JvmStatic
    fun isNetworkCountryInEU(context: Context): Boolean {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            ?: return false
        val country = telephony.networkCountryIso.takeUnless { it.isNullOrEmpty() }
            ?: telephony.simCountryIso ?: return false
        return country.uppercase(Locale.US) in CONSENT_COUNTRIES
    }

    private val CONSENT_COUNTRIES = setOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
        "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
        "GB", "CH"
    )

    @JvmStatic
    fun getAdRequestWithConfig(context: Context): AdRequest = AdRequest.Builder().build()

    /**
     * A request for the collapsible banner, collapsing towards the top when isTop.
     */
    @JvmStatic
    fun getAdRequestWithConfig(context: Context, isTop: Boolean): AdRequest {
        val extras = Bundle()
        extras.putString("collapsible", if (isTop) "top" else "bottom")
        return AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
    }
}
