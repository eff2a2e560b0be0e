package com.core.adslib.sdk.iap.inapp

import com.core.adslib.sdk.iap.app.base.BaseAppUI
import com.core.adslib.sdk.iap.flow.FlowConfig
import com.core.adslib.sdk.iap.inapp.model.IAPConfig
import com.core.adslib.sdk.iap.inapp.model.IAPResponse
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType
import com.core.adslib.sdk.iap.inapp.util.QUtils
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.core.adslib.sdk.tracking.IapRevenueTracking
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.offerings.QOfferings
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback

/**
 * The IAP side of one screen: reads the paywall config, loads the store's offerings into prices,
 * and buys plans. Each result goes to the screen's getIapConfig, getIapModel or getIapResponse.
 */
class IAPManager(private val ui: BaseAppUI) {

    private var offerings: QOfferings? = null

    /**
     * The paywall config from remote config, stored as the fallback for when remote config cannot
     * be read; a key remote config does not hold keeps the IAPConfig default.
     */
    fun loadConfig(): FlowConfig {
        val config = try {
            readRemoteConfig().also { QUtils.setDataIAPConfig(ui, it) }
        } catch (e: Exception) {
            AdsUtils.loge("loadConfig :: ${e.message}")
            QUtils.getIAPConfig(ui)
        }
        return FlowConfig(config)
    }

    private fun readRemoteConfig(): IAPConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val defaults = IAPConfig()
        fun value(key: String) = remoteConfig.getValue(key)
            .takeIf { it.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC }
        return IAPConfig(
            iap_theme_type = value("iap_theme_type")?.asLong()?.toInt() ?: defaults.iap_theme_type,
            iap_count_app_open = value("iap_count_app_open")?.asLong()?.toInt() ?: defaults.iap_count_app_open,
            iap_count_subs_screen = value("iap_count_subs_screen")?.asLong()?.toInt() ?: defaults.iap_count_subs_screen,
            iap_show_features_dialog = value("iap_show_features_dialog")?.asBoolean() ?: defaults.iap_show_features_dialog,
            iap_time_discount = value("iap_time_discount")?.asLong() ?: defaults.iap_time_discount,
            iap_discount_subscription_type = value("iap_discount_subscription_type")?.asLong()?.toInt()
                ?: defaults.iap_discount_subscription_type,
            iap_exit_position = value("iap_exit_position")?.asLong()?.toInt() ?: defaults.iap_exit_position,
            iap_exit_time_delay = value("iap_exit_time_delay")?.asLong() ?: defaults.iap_exit_time_delay,
            iap_cta_effect_btn = value("iap_cta_effect_btn")?.asLong()?.toInt() ?: defaults.iap_cta_effect_btn
        )
    }

    /**
     * Loads the offerings and hands their prices to getIapModel, or null when the store cannot
     * give them.
     */
    fun loadOfferings() {
        withOfferings(
            onReady = {
                val mapProduct = QUtils.getMapProductWithOffers(it, OFFERING_MAIN, OFFERING_SALE)
                ui.getIapModel(QUtils.getIAPModel(mapProduct, OFFERING_MAIN))
            },
            onError = { ui.getIapModel(null) }
        )
    }

    /**
     * Buys the plan of type. getIapResponse then tells whether the user has an active entitlement;
     * a purchase that cannot start or fails answers inactive.
     */
    fun purchase(type: SubscriptionType) {
        val offeringId = if (type.isSale) OFFERING_SALE else OFFERING_MAIN
        val productId = QUtils.getProductId(type, offeringId)
        withOfferings(
            onReady = { offerings ->
                val products = offerings.offeringForID(offeringId)?.products
                val purchaseModel = QUtils.getQPurchaseModel(productId, products)
                if (purchaseModel == null) {
                    ui.getIapResponse(IAPResponse(false))
                    return@withOfferings
                }
                Qonversion.getSharedInstance().purchase(ui, purchaseModel, object : QonversionEntitlementsCallback {
                    override fun onSuccess(entitlements: Map<String, QEntitlement>) {
                        val entitlement = entitlements.values.firstOrNull { it.isActive }
                        if (entitlement != null) {
                            products?.firstOrNull { it.qonversionID.equals(productId, true) }
                                ?.let { IapRevenueTracking.trackAdjustPurchaseSuccess(it) }
                        }
                        // The premium state is stored before the screen hears of the purchase.
                        AdsUtils.checkPremium(ui) { premium ->
                            ui.getIapResponse(IAPResponse(premium, QUtils.getIAPStateEntitlements(entitlement)))
                        }
                    }

                    override fun onError(error: QonversionError) {
                        AdsUtils.loge("purchase :: ${error.code} ${error.additionalMessage}")
                        ui.getIapResponse(IAPResponse(false))
                    }
                })
            },
            onError = { ui.getIapResponse(IAPResponse(false)) }
        )
    }

    /**
     * Runs onReady with the offerings, loaded once; onError when the store cannot give them or is
     * not started (BaseOpenApplication starts it).
     */
    private fun withOfferings(onReady: (QOfferings) -> Unit, onError: () -> Unit) {
        offerings?.let {
            onReady(it)
            return
        }
        val store = try {
            Qonversion.getSharedInstance()
        } catch (e: IllegalStateException) {
            onError()
            return
        }
        store.offerings(object : QonversionOfferingsCallback {
            override fun onSuccess(offerings: QOfferings) {
                this@IAPManager.offerings = offerings
                onReady(offerings)
            }

            override fun onError(error: QonversionError) {
                AdsUtils.loge("offerings :: ${error.code} ${error.additionalMessage}")
                onError()
            }
        })
    }

    companion object {
        /** The offering of the regular plans. */
        const val OFFERING_MAIN = "vip01"

        /** The offering of the sale plans. */
        const val OFFERING_SALE = "vip02"
    }
}
