package com.core.support.baselib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

public class sh {
    private static Activity mActivity;
    public static sh mInstance = null;
    public static String mD = "datalogs_2906";
    public static String mLo = "mLocation";
    public static String mTimer = "mTimer";
    public static String mUapp = "mUapp_data_2906";
    public static String mVersion = "versionLong2";
    private Context mContext;
    private SharedPreferences prefs;

    public sh(Activity activity, Context context) {
        mActivity = activity;
        mContext = context;
        this.prefs = mContext.getSharedPreferences(
                mD, 0
        );
    }

    public sh(Context context) {
        mContext = context;
        this.prefs = mContext.getSharedPreferences(
                mD, 0
        );
    }

    public static sh getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new sh(activity, activity);
        }
        mActivity = activity;
        return mInstance;
    }

    public static sh getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new sh(context);
        }
        return mInstance;
    }

    public static String getApp3(String text, String key) {
        text = ex.Detoken(text);
        text = ex.decrypt(text, key);
        text = ex.Detoken(text);
        return text;
    }

    public static String getApp3(String text) {

        text = ex.decrypt(text, getStZ());
        text = ex.Detoken(text);
        text = ex.Detoken(text);
        return text;
    }

    // Base64-decodes twice, swaps the substitution characters, then Base64-decodes once more
    public static String getStApp3(String text) {

        text = ex.Detoken(text);
        text = ex.Detoken(text);
        text = text.replace(String.valueOf(lg.mZ[0]), String.valueOf(lg.mZ[3]))
                .replace(String.valueOf(lg.mZ[1]), String.valueOf(lg.mZ[4]))
                .replace(String.valueOf(lg.mZ[2]), String.valueOf(lg.mZ[5]));

        return ex.Detoken(text);
    }

    public static String getStZ() {
        return getStApp3(String.valueOf(lg.mW));
    }

    public void setmW(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void storeInAppPurchase(boolean b) {
        storeInt("InAppPurchase", (b ? 1 : 0));
    }

    public boolean getInAppPurchase() {
        return true;
    }

    public int getIntData(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void storeInt(String key, int value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt(key, value);
        prefsEditor.apply();
    }

    public void storeLong(String key, long value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putLong(key, value);
        prefsEditor.apply();
    }

    public long getLongData(String key, long defaultV) {
        return prefs.getLong(key, defaultV);
    }

    public long getLongData(String key) {
        return prefs.getLong(key, 0);
    }

    public String getStringData(String key) {
        return prefs.getString(key, "");
    }


    public void storeString(String key, String value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(key, value);
        prefsEditor.apply();
    }

    public String getStringData(String key, String def) {
        return prefs.getString(key, def);
    }

    public SharedPreferences getmW() {
        return prefs;
    }

    public boolean isShowOpAds() {

        long timeNow = System.currentTimeMillis();
        long opads = getOpAds();
        return (timeNow - opads) > (10 * 60 * 1000);
    }

    public long getOpAds() {
        return getLongData("OpAds", 10 * 60 * 1000);
    }

    public void storeOpAds(long b) {
        storeLong("OpAds", b);
    }

    public void storeU(um appInfo) {
        Gson gson = new Gson();
        Type type = new TypeToken<um>() {
        }.getType();
        String json = gson.toJson(appInfo, type);
        storeString(mUapp, json);

    }

    public um getUapps() {
        Gson gson = new Gson();
        Type type = new TypeToken<um>() {
        }.getType();
        String uapps = getStringData(mUapp, "{}");
        um appInfo = (um) gson.fromJson(uapps, type);
        return appInfo;
    }
}
