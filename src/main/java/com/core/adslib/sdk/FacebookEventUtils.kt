/*
 * Logs one paid AdMob impression to the Facebook App Events logger as a paid_ad_impression event,
 * with the value converted from micros into a USD amount and the ad format, unit and, when known,
 * ad source attached.
 */
package com.core.adslib.sdk

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo

open class FacebookEventUtils {


    companion object {

        @JvmStatic
        fun sentEventRevenueAdmob(
            context: Context?,
            sourceName: AdapterResponseInfo?,
            ad: AdValue?,
            format: String?,
            adUnit: String?
        ) {
            // A null AdValue logs nothing; context is only dereferenced inside this branch, and
            // there it must be non-null or the !! throws.
            if (ad != null) {
                val bundle = Bundle()
                bundle.putString("ad_platform", "ADMOD")
                bundle.putString("ad_format", format)
                bundle.putString("ad_unit_name", adUnit)
                // Micros are divided by one million, so 1,500,000 micros gives a value of 1.5.
                bundle.putDouble("value", ad.valueMicros.toDouble() / 1000000.0)
                bundle.putString("currency", "USD")
                if (sourceName != null) {
                    bundle.putString("ad_source", sourceName.adSourceName)
                }
                AppEventsLogger.newLogger(context!!).logEvent("paid_ad_impression", bundle)
            }
        }

    }
}
