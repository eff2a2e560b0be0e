package testsupport

import android.app.Activity
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QPurchaseModel
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.QonversionErrorCode
import com.qonversion.android.sdk.dto.offerings.QOffering
import com.qonversion.android.sdk.dto.offerings.QOfferings
import com.android.billingclient.api.ProductDetails
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.products.QProductStoreDetails
import com.qonversion.android.sdk.dto.products.QProductType
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback

/**
 * A store for tests that offers the regular (vip01) and sale (vip02) plans with their prices
 * ([PRICES]), records the product of each purchase and refuses it, so the user stays unpaid. install() makes it the shared Qonversion
 * instance until uninstall().
 */
class UnpaidStore : Qonversion {
    val purchased = mutableListOf<String>()
    private var previous: Any? = null
    private var installed = false
    private val field = Class.forName("com.qonversion.android.sdk.Qonversion\$Shared").getDeclaredField("instance")
        .apply { isAccessible = true }

    fun install() {
        if (!installed) previous = field.get(null)
        installed = true
        field.set(null, this)
    }

    fun uninstall() {
        field.set(null, previous)
        installed = false
    }

    override fun checkEntitlements(callback: QonversionEntitlementsCallback) = callback.onSuccess(emptyMap())

    override fun offerings(callback: QonversionOfferingsCallback) =
        callback.onSuccess(QOfferings(listOf(offering("vip01"), offering("vip02"))))

    override fun purchase(context: Activity, purchaseModel: QPurchaseModel, callback: QonversionEntitlementsCallback) {
        purchased += purchaseModel.productId
        callback.onError(QonversionError(QonversionErrorCode.BillingUnavailable, "unpaid"))
    }

    override fun restore(callback: QonversionEntitlementsCallback) = callback.onSuccess(emptyMap())

    private fun offering(id: String) = QOffering(
        id, listOf("weekly", "monthly", "yearly").map { QProduct("Q_${it}_$id", "store_$it", it, details("Q_${it}_$id")) }
    )

    private fun details(productId: String): QProductStoreDetails {
        val price = PRICES.getValue(productId)
        val micros = (price.removePrefix("$").toDouble() * 1_000_000).toLong()
        val phase = ProductDetails.PricingPhase(price, micros, "USD")
        val offer = ProductDetails.SubscriptionOfferDetails(ProductDetails.PricingPhases(listOf(phase)))
        return QProductStoreDetails(ProductDetails(productId, listOf(offer), null), QProductType.Subscription, null, null)
    }

    companion object {
        /** The price of each product. */
        val PRICES = mapOf(
            "Q_weekly_vip01" to "$2.99", "Q_monthly_vip01" to "$7.99", "Q_yearly_vip01" to "$39.99",
            "Q_weekly_vip02" to "$1.49", "Q_monthly_vip02" to "$3.99", "Q_yearly_vip02" to "$19.99",
        )
    }
}
