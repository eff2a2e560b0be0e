package com.melraria.foodtracker.trackmealpro;

/**
 * Build constants of the app.
 */
public final class BuildConfig {
    /** Shortest time between two remote config fetches: one hour. */
    public static final long REMOTE_APP_CONFIG_MIN_FETCH_INTERVAL_IN_SECONDS = 3600L;

    private BuildConfig() {
    }
}
