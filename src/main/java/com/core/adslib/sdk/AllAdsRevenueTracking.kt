package com.core.adslib.sdk

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo

object AllAdsRevenueTracking {

    /**
     * Reports the paid value of one AdMob impression to every attribution destination.
     */
    @JvmStatic
    fun setRevenueAdmobEvent(
        context: Context,
        sourceName: AdapterResponseInfo?,
        adValue: AdValue,
        adFormat: String,
        adUnitId: String
    ) {
        FacebookEventUtils.sentEventRevenueAdmob(context, sourceName, adValue, adFormat, adUnitId)
        AppsFlyerTracking.setAdRevenueAdmobAppsFlyer(context, sourceName, adValue, adUnitId, adFormat)
    }
}
