/*
 * Names the five ad formats that the ads library tells apart.
 */
package com.core.adslib.sdk.nonecopy

enum class AdType {
    BANNER,
    NATIVE,
    INTER,
    REWARD,
    APP_OPEN
}
