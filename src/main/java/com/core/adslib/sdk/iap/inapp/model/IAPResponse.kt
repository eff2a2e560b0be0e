package com.core.adslib.sdk.iap.inapp.model

/**
 * The store's answer about the user's subscription: whether an entitlement is active, and its
 * renewal state.
 */
data class IAPResponse(
    val active: Boolean,
    val state: IAPState = IAPState.Default
)
