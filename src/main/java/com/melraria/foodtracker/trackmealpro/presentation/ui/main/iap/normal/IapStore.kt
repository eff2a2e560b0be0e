package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal

import com.core.adslib.sdk.iap.inapp.IAPManager
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType
import com.core.adslib.sdk.iap.inapp.util.QUtils

/**
 * The store's product ids of the plans: a plan's product is in the regular offering, its offer in
 * the sale offering.
 */
object IapStore {
    val weeklyPlanId: String = QUtils.getProductId(SubscriptionType.WEEK, IAPManager.OFFERING_MAIN)
    val monthlyPlanId: String = QUtils.getProductId(SubscriptionType.MONTH, IAPManager.OFFERING_MAIN)
    val yearlyPlanId: String = QUtils.getProductId(SubscriptionType.YEAR, IAPManager.OFFERING_MAIN)
    val weeklyPlanOfferId: String = QUtils.getProductId(SubscriptionType.WEEKLY_SALE, IAPManager.OFFERING_SALE)
    val monthlyPlanOfferId: String = QUtils.getProductId(SubscriptionType.MONTHLY_SALE, IAPManager.OFFERING_SALE)
    val yearlyPlanOfferId: String = QUtils.getProductId(SubscriptionType.YEARLY_SALE, IAPManager.OFFERING_SALE)

    /** The plan that productId (with its offer offerId, if any) buys; null for an unknown product. */
    fun subscriptionType(productId: String, offerId: String?): SubscriptionType? = when (productId) {
        weeklyPlanId -> if (offerId == null) SubscriptionType.WEEK else SubscriptionType.WEEKLY_SALE
        monthlyPlanId -> if (offerId == null) SubscriptionType.MONTH else SubscriptionType.MONTHLY_SALE
        yearlyPlanId -> if (offerId == null) SubscriptionType.YEAR else SubscriptionType.YEARLY_SALE
        else -> null
    }
}
