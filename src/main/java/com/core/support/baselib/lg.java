package com.core.support.baselib;

public class lg {
    public static final boolean isDebug = false;
    public static void logs(String msg) {

        logs("lg", msg);
    }

    public static void logs(String tag, String msg) {
        if (isDebug)
            android.util.Log.i(tag, msg);
    }

    public static char[] mZ = new char[]{':', '-', '|', 'X', 'Y', 'z'};

    public static String mX = "V1RBNWFFMUdUblpoVlZaUS06cG9iMDR5TzpOT2R8MDk=";

    public static String mE = "cMdXBF/2gr3nUlBnnmWcpTAo60k/DCKsAhNp6k+YbUQGbS9nKq1XW7iOcZjgIx7IXg9dfMajosstVXsJPag+os+JcbzsXDtVDd153zkLyRkOqjh4hr27HKO95U1aV6sgTJ4Nq9H5vMHi7K2UxGAfG6qaYeC12ou11GHK/HSeh74=";
    public static String mW = "TFRBNWFFMUdUblpoVlZaUVlYeG9iMDR5T1hOT2R6MDk=";

    public static int[] flag_ads_10 = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

    public static String[] admob_banner_home0 = {"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_banner_other1 = {"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_banner_exit2 = {"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_native_tophome3 = {"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_native_bottomhome4 = {"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_native_setting5 = {"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_native_other6 = {"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_popup_openapp7 = {"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_popup_inapp8 = {"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_popup_exit9 = {"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_reward10 = {"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_popup_detail11 = {"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_native_new12 = {"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_native_page13 = {"ca-app-pub-0000000000000000/0000000000"};
    public static String[] other_reward10 = {"ca-app-pub-0000000000000000/0000000000"};
    public static String[] admob_app_open_beta = new String[]{"ca-app-pub-0000000000000000/0000000000"};
    public static String facebookappid = "";
    public static String[] fb_banner_home0 = {""};
    public static String[] fb_banner_other1 = {""};
    public static String[] fb_banner_exit2 = {""};
    public static String[] fb_native_tophome3 = {""};
    public static String[] fb_native_bottomhome4 = {""};
    public static String[] fb_native_setting5 = {""};
    public static String[] fb_native_other6 = {""};
    public static String[] fb_popup_openapp7 = {""};
    public static String[] fb_popup_inapp8 = {""};
    public static String[] fb_popup_exit9 = {""};
    public static String[] fb_reward10 = {""};
    public static String[] fb_popup_detail11 = {""};
    public static String[] fb_native_new12 = {""};
    public static String[] fb_native_page13 = {""};

    public static String other_appid = "";
    public static String[] other_banner_home0 = {""};
    public static String[] other_banner_other1 = {""};
    public static String[] other_banner_exit2 = {""};
    public static String[] other_native_tophome3 = {""};
    public static String[] other_native_bottomhome4 = {""};
    public static String[] other_native_setting5 = {""};
    public static String[] other_popup_openapp7 = {""};
    public static String[] other_popup_inapp8 = {""};
    public static String[] other_popup_exit9 = {""};
    public static String[] other_popup_detail11 = {""};
}
