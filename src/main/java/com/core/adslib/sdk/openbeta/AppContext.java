package com.core.adslib.sdk.openbeta;

import android.content.Context;

/**
 * Holds the application context for library code that is given none. The application sets it
 * once at start.
 */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private Context context;

    public static AppContext get() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
