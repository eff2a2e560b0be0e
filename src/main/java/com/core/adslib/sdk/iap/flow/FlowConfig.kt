package com.core.adslib.sdk.iap.flow

import com.core.adslib.sdk.iap.inapp.model.IAPConfig

/**
 * The flow settings handed to each screen at start; iapConfig is null when none could be read.
 */
data class FlowConfig(
    val iapConfig: IAPConfig?
)
