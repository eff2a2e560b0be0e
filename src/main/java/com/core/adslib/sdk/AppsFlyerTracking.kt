/*
 * Reports attribution, ad revenue and purchases to AppsFlyer, and mirrors attribution data into
 * Firebase user properties. initAppsFlyer registers a conversion listener, starts the SDK, and
 * sets up ad-revenue and purchase logging. When conversion data arrives,
 * saveUserConversionDataConfig copies selected fields into the stored UserProperties, pushes every
 * String-valued entry to Firebase Analytics, then saves the properties. setAdRevenueAdmobAppsFlyer
 * is called on its own for each paid AdMob impression and turns its micro-unit value into a USD
 * amount for AppsFlyerAdRevenue. The stored UserProperties, read and written through
 * AppsUserConfig, are the state these methods share.
 */
package com.core.adslib.sdk

import android.app.Application
import android.content.Context
import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.core.adslib.sdk.common.AppsUserConfig
import com.core.adslib.sdk.common.properties.local.UserProperties
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.core.adslib.sdk.openbeta.AppContext
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Currency
import java.util.HashMap
import java.util.Locale

object AppsFlyerTracking {
    /**
     * The country comes from the context's current locale configuration, not from network or SIM
     * data.
     */
    private fun getCountryCode(context: Context): String {
        return context.resources.configuration.locale.country
    }

    @JvmStatic
    fun saveUserConversionDataConfig(conversionDataMap: Map<String, Any>) {
        val userProps: UserProperties = AppsUserConfig.getUserProperties()
        // af_status must be present in the map, otherwise the !! throws before anything is read or
        // saved.
        val status = conversionDataMap["af_status"]!!.toString()
        // Once an earlier call has stored is_first_launch as true, all later conversion data is
        // ignored, so neither the stored properties nor Firebase are updated again.
        if (userProps.is_first_launch == true) {
            return
        }
        // Any status other than the exact string "Non-organic" takes the organic branch below.
        if (status == "Non-organic") {
            userProps.is_organic = false
            // The comparison goes through toString, so both a Boolean true and the String "true"
            // match; the key must exist, and the flag is only ever set to true here, never
            // cleared.
            if (conversionDataMap["is_first_launch"]!!.toString() == "true") {
                userProps.is_first_launch = true
            }
            // Each attribution field is copied only when its key is present, so a missing key
            // keeps whatever value the stored properties already held.
            if (conversionDataMap["media_source"] != null) {
                val tempMediaSource: String = conversionDataMap["media_source"].toString()
                userProps.media_source = tempMediaSource
            }
            if (conversionDataMap["campaign"] != null) {
                val tempCampaign: String = conversionDataMap["campaign"].toString()
                userProps.campaign = tempCampaign
            }
            if (conversionDataMap["af_adset"] != null) {
                val tempAF_Adset: String = conversionDataMap["af_adset"].toString()
                userProps.af_adset = tempAF_Adset
            }
            if (conversionDataMap["af_channel"] != null) {
                val tempAF_Channel: String = conversionDataMap["af_channel"].toString()
                userProps.af_channel = tempAF_Channel
            }
            if (conversionDataMap["install_time"] != null) {
                val tempInstallTime: String = conversionDataMap["install_time"].toString()
                userProps.install_time = tempInstallTime
            }
            if (conversionDataMap["af_ad"] != null) {
                val tempAf_ad: String = conversionDataMap["af_ad"].toString()
                userProps.af_ad = tempAf_ad
            }
            if (conversionDataMap["af_sub1"] != null) {
                val tempAf_sub1: String = conversionDataMap["af_sub1"].toString()
                userProps.af_sub1 = tempAf_sub1
            }
        } else {
            if (conversionDataMap["is_first_launch"]!!.toString() == "true") {
                userProps.is_first_launch = true
            }
            userProps.is_organic = true

        }
        // Firebase is updated before the properties are saved, and only the String-valued entries
        // of the map reach it.
        setUserPropertyAppFlyer(conversionDataMap)
        AppsUserConfig.setAppUserConfig(userProps)
    }

    @JvmStatic
    fun setAdRevenueAdmobAppsFlyer(
        context: Context,
        sourceName: AdapterResponseInfo?,
        adValue: AdValue,
        adNameId: String,
        adFormat: String
    ) {
        // Micros become currency units by dividing by one million, so 2500 micros gives 0.0025.
        val revenue = adValue.valueMicros.toDouble() / 1000000.0
        AdsUtils.loge("trackAdRevenueAdmobAppsFlyer :: $revenue")
        val additionalParameters = HashMap<String, String>()
        additionalParameters["country"] = getCountryCode(context)
        additionalParameters["ad_unit"] = adNameId
        additionalParameters["ad_type"] = adFormat
        // placement reuses the format string, since no separate placement is passed in.
        additionalParameters["placement"] = adFormat
        additionalParameters["ecpm_payload"] = "encrypt"
        // Both this parameter and the Currency passed below fix the amount as USD; the currency
        // code carried by adValue is not read.
        additionalParameters["event_revenue_currency"] = "USD"
        additionalParameters["mediation_network"] = "googleadmob"
        // When adapter info is available, its ad source name is reported as the monetization
        // network; without it, a fixed label is used in both places.
        if (sourceName != null) {
            additionalParameters["monetization_network"] = sourceName.adSourceName
            AppsFlyerAdRevenue.logAdRevenue(
                sourceName.adSourceName,
                MediationNetwork.googleadmob,
                Currency.getInstance(Locale.US),
                revenue,
                additionalParameters
            )
        } else {
            additionalParameters["monetization_network"] = "ADMOD"
            AppsFlyerAdRevenue.logAdRevenue(
                "ADMOD",
                MediationNetwork.googleadmob,
                Currency.getInstance(Locale.US),
                revenue,
                additionalParameters
            )
        }
    }

    @JvmStatic
    fun setUserProperty(mapUserProperties: Map<String, String>) {
        // Each entry becomes one Firebase user property, and the Firebase instance is taken from
        // AppContext rather than from a passed-in context.
        for ((key, value) in mapUserProperties) {
            Log.d("AppsFlyerTracking", "setUserProperty: $key: $value")
            FirebaseAnalytics.getInstance(AppContext.get().context).setUserProperty(key, value)
        }
    }

    private fun setUserPropertyAppFlyer(conversionDataMap: Map<String, Any>) {
        val mapUserProperties = HashMap<String, String>()
        for ((key, value) in conversionDataMap) {
            // Values that are not Strings, such as Booleans or numbers, are dropped, so only
            // textual conversion fields become user properties.
            if (value is String) mapUserProperties[key] = value
        }
        setUserProperty(mapUserProperties)
    }

    fun initAppsFlyer(application: Application) {
        // The conversion listener is handed to init before start is called, so conversion data
        // callbacks can reach saveUserConversionDataConfig.
        AppsFlyerLib.getInstance()
            .init("YOUR_APPSFLYER_DEV_KEY", object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionDataMap: Map<String, Any>) {
                    AdsUtils.loge("AF :: registerConversionListener :: onConversionDataSuccess")
                    saveUserConversionDataConfig(conversionDataMap)
                }

                // Conversion and attribution failures are ignored, which leaves the stored user
                // properties unchanged.
                override fun onConversionDataFail(errorMessage: String) {}
                // Attribution data for app opens is only logged, never stored.
                override fun onAppOpenAttribution(attributionData: Map<String, String>) {
                    AdsUtils.loge("AF :: registerConversionListener :: onAppOpenAttribution")
                    AdsUtils.loge("AF :: onAppOpenAttribution")
                }

                override fun onAttributionFailure(errorMessage: String) {}
            }, application)
        AppsFlyerLib.getInstance().start(application)
        // Ad revenue logging is initialized only after the SDK has been started.
        val afAdRevenueBuilder = AppsFlyerAdRevenue.Builder(application)
        AppsFlyerAdRevenue.initialize(afAdRevenueBuilder.build())
        // Purchase observation logs subscriptions and in-app purchases automatically, in sandbox
        // mode when AdsUtils.isTest is set.
        PurchaseClient.Builder(
            application,
            Store.GOOGLE
        ).logSubscriptions(true).autoLogInApps(true).setSandbox(AdsUtils.isTest).build()
            .startObservingTransactions()
    }
}
