/*
 * Wraps the User Messaging Platform consent state in one shared instance. getInstance builds it
 * once, and later calls ignore their context. gatherConsentReCheckToShow asks UMP to update
 * consent info, using EEA debug geography and the test device hash in test mode.
 * ConsentUpdateCallback handles both success and failure. canRequestAds and
 * isPrivacyOptionsRequired read the consent status UMP currently holds, and showPrivacyOptionsForm
 * logs an analytics event before it opens the UMP form.
 */
package com.core.adslib.sdk.openbeta

import android.app.Activity
import android.content.Context

import com.core.adslib.sdk.FirebaseTracking
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation
    /**
     * True only for REQUIRED. Any other status, including an unknown one before an update, gives
     * false.
     */
    val isPrivacyOptionsRequired: Boolean
        get() = (consentInformation.privacyOptionsRequirementStatus
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)

    fun canRequestAds(): Boolean {
        return consentInformation.canRequestAds()
    }

    fun gatherConsentReCheckToShow(
        activity: Activity, admobAppID: String?,
        listener: OnConsentGatheringCompleteListener
    ) {
        val params = if (AdsUtils.isTest) {
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(AdsUtils.getTestDevice(activity))
                .build()
            ConsentRequestParameters.Builder()
                .setAdMobAppId(admobAppID)
                .setConsentDebugSettings(debugSettings)
                .build()
        } else ConsentRequestParameters.Builder()
            .setAdMobAppId(admobAppID).build()
        // Both outcomes end in consentGatheringComplete (ConsentUpdateCallback): null or a form
        // error after the form step, or the update request's error.
        val callback = ConsentUpdateCallback(activity, listener)
        // The same object is passed as both the success and the failure listener.
        consentInformation.requestConsentInfoUpdate(activity, params, callback, callback)
    }


    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    fun showPrivacyOptionsForm(
        activity: Activity?,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener?
    ) {
        FirebaseTracking.logEventFirebase(activity, "ConsentForm_ShowFromSetting")
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {
        /**
         * Holds the single instance. Only the context passed on the first getInstance call is
         * used.
         */
        private var instance: GoogleMobileAdsConsentManager? = null

        @JvmStatic
        fun getInstance(context: Context): GoogleMobileAdsConsentManager {
            if (instance == null) instance = GoogleMobileAdsConsentManager(context)

            return instance!!
        }
    }

    init {
        // The only place consentInformation is assigned. It runs after the property declarations
        // above.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context)
    }
}
