package com.melraria.foodtracker.trackmealpro.utils

/**
 * Keys shared between screens.
 */
object Constants {
    /** Argument of the notification request dialog: true when it is opened from settings. */
    const val KEY_SETTINGS_MODE = "KEY_SETTINGS_MODE"
}
