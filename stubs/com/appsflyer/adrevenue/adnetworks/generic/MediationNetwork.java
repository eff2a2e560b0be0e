package com.appsflyer.adrevenue.adnetworks.generic;

/**
 * Stand-in for the AppsFlyer SDK: the real SDK reports attribution to its server, which cannot be reached here.
 */
public enum MediationNetwork {
    googleadmob
}
