package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal

import com.core.adslib.sdk.nonecopy.AdsUtils

/**
 * The signed-in user of this session.
 */
object SessionData {

    /** The user's state as the store last answered it. */
    class User {
        val isPremium: Boolean
            get() = AdsUtils.isPremium.value
    }

    val user = User()
}
