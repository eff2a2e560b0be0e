package com.core.adslib.sdk.openbeta;

import android.app.Activity;

import com.core.adslib.sdk.FirebaseTracking;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentUpdateCallback
        implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Activity activity;
    public final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener gatheringListener;

    public ConsentUpdateCallback(Activity activity,
                          GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener gatheringListener) {
        this.activity = activity;
        this.gatheringListener = gatheringListener;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // Consent gathering failed.
        FirebaseTracking.logEventFirebase(activity, "ConsentUpdate_Fail_" + formError.getErrorCode());
        gatheringListener.consentGatheringComplete(formError);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, loadAndShowError -> {
            // Consent has been gathered.
            FirebaseTracking.logEventFirebase(activity, "ConsentUpdate_Available");
            gatheringListener.consentGatheringComplete(loadAndShowError);
        });
    }
}
