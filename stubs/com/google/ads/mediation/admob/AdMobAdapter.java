package com.google.ads.mediation.admob;

/**
 * Stand-in for the Google Mobile Ads SDK: the real SDK is a network ad service that cannot run here.
 * The key under which AdMob's own request extras are given.
 */
public final class AdMobAdapter {
}
