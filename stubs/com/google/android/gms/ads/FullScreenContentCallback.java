package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK: the real SDK is a network ad service that cannot run here.
 * Events of a shown full-screen ad.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
