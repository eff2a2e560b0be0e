package com.core.adslib.sdk.iap.inapp.util;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Keeps objects as JSON in the IAP preferences, one per key.
 */
public class DataUtils {
    private static final String PREFS = "iap_data";
    private static final Gson GSON = new Gson();

    /** The object stored under key, or null when there is none. */
    public static Object getObject(String key, Type type, Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    public static void saveObject(Object object, String key, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putString(key, GSON.toJson(object))
                .apply();
    }
}
