package com.core.adslib.sdk.iap.app.base

import android.app.Application
import com.core.adslib.sdk.AppsFlyerTracking
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.core.adslib.sdk.openbeta.AppContext
import com.core.adslib.sdk.openbeta.AppOpenManager
import com.core.adslib.sdk.tracking.SharePresManager
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melraria.foodtracker.trackmealpro.R
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode

/**
 * Base of the app's Application: starts Firebase (with the in-app remote config defaults), the
 * store, the ad SDK and attribution, and, for users who are not premium, the app-open ad manager.
 */
open class BaseOpenApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.get().init(this)
        SharePresManager.initialize(this)
        if (FirebaseApp.initializeApp(this) != null) {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        }
        Qonversion.initialize(
            QonversionConfig.Builder(this, QONVERSION_PROJECT_KEY, QLaunchMode.SubscriptionManagement).build()
        )
        AdsUtils.checkPremium(this)
        MobileAds.initialize(this)
        AppsFlyerTracking.initAppsFlyer(this)
        if (!AdsUtils.isPremium(this)) {
            appOpenManager = AppOpenManager(this)
        }
    }

    companion object {
        private const val QONVERSION_PROJECT_KEY = "YOUR_QONVERSION_PROJECT_KEY"

        /**
         * Shows app-open ads when the app returns to the foreground; null for premium users.
         */
        @JvmStatic
        var appOpenManager: AppOpenManager? = null
    }
}
