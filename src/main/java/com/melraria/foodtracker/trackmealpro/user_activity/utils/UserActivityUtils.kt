package com.melraria.foodtracker.trackmealpro.user_activity.utils

object UserActivityUtils {
    // Implemented in the native "user_activity" library
    external fun getValue(
       userActivity: Int,
    ): Double

    /**
     * Runs on first access to this object, so the library is loaded before getValue is called;
     * loading failure throws there.
     */
    init {
        System.loadLibrary("user_activity")
    }
}
