package com.core.adslib.sdk.iap.inapp.model

/**
 * The plans a user can buy: the regular week, month and year subscriptions and their sale
 * versions.
 */
enum class SubscriptionType {
    WEEK,
    MONTH,
    YEAR,
    WEEKLY_SALE,
    MONTHLY_SALE,
    YEARLY_SALE;

    /**
     * True for the plans sold through the sale offering.
     */
    val isSale: Boolean
        get() = this == WEEKLY_SALE || this == MONTHLY_SALE || this == YEARLY_SALE
}
