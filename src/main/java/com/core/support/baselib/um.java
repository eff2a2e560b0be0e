package com.core.support.baselib;

/**
 * The app config the config server sends: its version, the ad flags and unit-id lists, and the ad
 * timings. A field the server leaves out stays null, and readers fall back to the in-app defaults
 * in lg.
 */
public class um {
    private long versionCode;

    public int[] flag_ads_10;
    public String[] admob_banner_home0;
    public String[] admob_banner_other1;
    public String[] admob_native_tophome3;
    public String[] admob_native_other6;
    public String[] admob_popup_inapp8;
    public String[] admob_popup_exit9;
    public String[] admob_popup_detail11;
    public String[] admob_native_new12;
    public String[] admob_app_open_beta;

    public Integer remote_service;
    public Integer count_editor;
    public Integer max_click_ads;
    public Integer time_delay_ads;
    public Integer time_reload_api;
    public Integer time_delay_app_open_resume;
    public Integer time_delay_app_open_ads;
    public Integer splash_delay;

    public long getVersionCode() {
        return versionCode;
    }
}
