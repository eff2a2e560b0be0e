package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK: the real SDK is a network ad service that cannot run here.
 */
public interface MediaContent {
    boolean hasVideoContent();
}
