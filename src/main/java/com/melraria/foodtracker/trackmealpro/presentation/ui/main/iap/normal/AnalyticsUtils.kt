package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal

import app.analytics.logEvent

/**
 * Events of the paywall's value propositions (its terms, policy and restore links).
 */
object AnalyticsUtils {

    /** Sends eventName with no parameters of its own. */
    fun logEventWithValueProps(eventName: String) {
        logEvent(null, eventName)
    }
}
