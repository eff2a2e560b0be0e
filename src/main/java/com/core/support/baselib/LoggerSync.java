package com.core.support.baselib;

import android.content.Context;

/**
 * Loads the app config from the config server and stores it for the ad library.
 */
public class LoggerSync {

    /** Starts a load; listener hears how it ended. */
    public static void loadConfig(Context context, ResultListener listener) {
        new ex(context).getV(listener);
    }
}
