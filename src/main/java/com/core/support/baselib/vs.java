package com.core.support.baselib;

/**
 * The short answer of the config server: only the version of the config it holds.
 */
public class vs {
    private long versionCode;

    public long getVersionCode() {
        return versionCode;
    }
}
