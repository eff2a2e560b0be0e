/*
 * Static helpers for reading and writing one private SharedPreferences file. initialize must run
 * before any other method, because every accessor uses the shared static reference it sets. All
 * writes go through apply, which commits asynchronously, but the new value can be read back at
 * once. Lists are stored as string sets.
 */
package com.core.adslib.sdk.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SharePresManager {

    private static final String PREFERENCES = "PrefsAI";
    /**
     * Null until initialize is called; an accessor used earlier fails with a NullPointerException.
     */
    private static SharedPreferences sharedPreferences;

    public static boolean getBooleanSPR(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Unlike the two-argument overload, a missing key reads as true here.
     */
    public static boolean getBooleanSPR(String key) {
        return sharedPreferences.getBoolean(key, true);
    }

    public static void setBooleanSPR(String key, boolean value) {
        // apply returns before the disk write finishes, and the in-memory value is updated
        // immediately.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public static String getStringSPR(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public static int getIntSPR(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static void setIntSPR(String key, int value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static List<String> getListString(String key) {
        // The stored set has no order, so the returned list's order is arbitrary.
        Set<String> noteSet = sharedPreferences.getStringSet(key, Collections.emptySet());
        if(noteSet == null){
            return new ArrayList<>();
        }
        return new ArrayList<>(noteSet);
    }

    public static Long getLong(String key, Long defaultValue) {
        try {
            // getLong throws ClassCastException when the key holds a different type; the catch
            // then returns the caller's default instead.
            return sharedPreferences.getLong(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void initialize(Context context) {
        // Calling this again replaces the shared reference used by all methods.
        sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void setString(String key, String value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static void saveToListString(String key, List<String> listString) {
        // Turning the list into a set drops duplicates: saving ["a","b","a"] reads back as two
        // items in any order.
        Set<String> taskSet = new HashSet<>(listString);
        sharedPreferences.edit().putStringSet(key, taskSet).apply();
    }

    public static void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    public static void setLong(String key, long longValue) {
        try {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong(key, longValue);
            edit.apply();
        } catch (Exception ignored) {
        }
    }
}
