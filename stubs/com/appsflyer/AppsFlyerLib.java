package com.appsflyer;

import android.content.Context;

/**
 * Stand-in for the AppsFlyer SDK: the real SDK reports attribution to its server, which cannot be reached here.
 * Starting it sends nothing, so no conversion data ever arrives.
 */
public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void start(Context context) {
    }
}
