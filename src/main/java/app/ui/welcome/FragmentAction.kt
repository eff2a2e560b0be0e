package app.ui.welcome

import android.util.Log
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.google.android.ump.FormError

/**
 * Called when the welcome screen's consent check (EU networks only) is done. The screen goes on
 * whatever the answer; a failed form is only logged.
 */
class FragmentAction : GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    override fun consentGatheringComplete(error: FormError?) {
        if (error != null) Log.w("WelcomeFragment", "consent: ${error.errorCode} ${error.message}")
    }
}
