package com.core.adslib.sdk.openbeta;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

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
        GoogleMobileAdsConsentManager.onConsentRequestFailed(activity, gatheringListener, formError);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        GoogleMobileAdsConsentManager.loadAndShowConsentForm(activity, gatheringListener);
    }
}
