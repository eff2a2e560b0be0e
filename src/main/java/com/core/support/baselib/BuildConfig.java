package com.core.support.baselib;

/**
 * Build constants of the config library; this is a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
