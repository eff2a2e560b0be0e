package com.core.support.baselib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonSyntaxException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ex {
    public static String mSe = "";
    private Context mContext;

    public ex(Context context) {
        this.mContext = context;
    }

    public void getE(ResultListener listener) {
        String urlext = "";
        String timeClock = sh.getInstance(mContext).getLongData(sh.mTimer) + "";
        long storedVersion = sh.getInstance(mContext).getLongData(sh.mVersion);
        String vV = "20200101";
        if (storedVersion > 0) {
            vV = storedVersion + "";
        }

        long time = System.currentTimeMillis() / 1000;
        String url = "";
        String packageName = mContext.getPackageName();
        int lastShow = getAppVersionCode(mContext, packageName);

        urlext = "?package=" + mContext.getPackageName() + "&location=" + getCountryCode(mContext)
                + "&timeclock=" + timeClock
                + "&v=" + vV
                + "&vs=" + lastShow
                + "&t=" + time;

        url = sh.getApp3(lg.mE) + urlext;

        if (!noProxy()) {
            return;
        }
        RequestQueue mRequestQueue = VolleySingleton.getInstance(mContext).getRequestQueue();
        Request stringRequest = new StringRequest(url,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        onResponse((String) o);
                    }

                    public void onResponse(String response) {
                        String result = response;
                        lg.logs("mE", "onResponse" + result.toString());
                        // Long responses carry the encrypted app config, short ones only a version
                        if (result.length() > 40) {
                            try {
                                result = decrypt(result.toString(), getStZ());
                                lg.logs("mE", "decrypt " + result);
                                um appConfig = (um) ParseUtil.getParserFactory().getObject(result, um.class);
                                if (appConfig != null) {
                                    sh.getInstance(mContext).storeU(appConfig);
                                }

                                if (appConfig != null && appConfig.getVersionCode() > 0) {
                                    sh.getInstance(mContext).storeLong(sh.mVersion, appConfig.getVersionCode());
                                }

                                if (sh.getInstance(mContext).getLongData(sh.mTimer) <= 0) {
                                    sh.getInstance(mContext).storeLong(sh.mTimer, (new Date()).getTime());
                                }
                                listener.onSuccessMessage();
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onErrorMessage();
                                lg.logs("mE", "getParserFactory" + e.toString());
                            }

                        } else {

                            try {
                                vs appConfig = (vs) ParseUtil.getParserFactory().getObject(result.toString(), vs.class);

                                if (appConfig != null && appConfig.getVersionCode() > 0) {
                                    lg.logs("mE", "vs " + appConfig.getVersionCode());
                                    sh.getInstance(mContext).storeLong(sh.mVersion, appConfig.getVersionCode());
                                }

                                listener.onSuccessMessage();
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                listener.onErrorMessage();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        lg.logs("mE", "VolleyError" + error.getMessage());
                    }
                });

        // Add the request to the queue
        mRequestQueue.add(stringRequest);
    }

    public static String decrypt(String encrypted, String secretKey) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] dr = cipher.doFinal(android.util.Base64.decode(encrypted, android.util.Base64.DEFAULT));
            return new String(dr);
        } catch (Exception e) {
            System.out.println(e.toString());
            return "";
        }
    }

    public static String encrypt(String text) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(getStZ().getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] cp = android.util.Base64.decode(text, android.util.Base64.DEFAULT);
            byte[] en = cipher.doFinal(cp);
            return new String(en);
        } catch (Exception e) {
            System.out.println(e.toString());
            return "";
        }
    }

    public static String Detoken(String encrypted) {
        try {
            byte[] dr = android.util.Base64.decode(encrypted, android.util.Base64.DEFAULT);
            return new String(dr);
        } catch (Exception e) {
            return "";
        }
    }

    public static long getTimeNow() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getId() {
        return "Android" + getTimeNowString();
    }

    // Base64-decodes, swaps the substitution characters, then Base64-decodes twice more
    public static String getStApp3(String text) {

        text = Detoken(text);

        text = text.replace(String.valueOf(lg.mZ[0]), String.valueOf(lg.mZ[3]))
                .replace(String.valueOf(lg.mZ[1]), String.valueOf(lg.mZ[4]))
                .replace(String.valueOf(lg.mZ[2]), String.valueOf(lg.mZ[5]));

        return Detoken(Detoken(text));
    }

    public static String getStZ() {
        return getStApp3(lg.mX);
    }

    public void getV(ResultListener listener) {
        String location = sh.getInstance(mContext).getStringData(sh.mLo);
        getE(listener);
    }

    private Map<String, String> addHeaderApp() {
        Map<String, String> params = new HashMap<>();
        params.put("token", String.valueOf(getTimeNow()));
        if (mContext != null && sh.getInstance(mContext).getUapps() != null) {
            params.put("version", "" + sh.getInstance(mContext).getUapps().getVersionCode());
        }
        return params;
    }

    public static String getTimeNowString() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
        return millis2String(System.currentTimeMillis(), formatter);
    }

    public static String millis2String(final long millis, final DateFormat format) {
        return format.format(new Date(millis));
    }

    public static boolean noProxy() {
        return BuildConfig.DEBUG || TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static int getAppVersionCode(Context context, String packageName) {
        if (isSpace(packageName)) return 8;
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(packageName, 0);
            if (pi == null) {
                return 8;
            }
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 8;
        }
    }

    public static String getCountryCode(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String countryCode = tm.getNetworkCountryIso();
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = "NONE";
            } else {
                countryCode = countryCode.toUpperCase();
            }
            return countryCode;
        } catch (Exception e) {
            return "NONE";
        }
    }
}
