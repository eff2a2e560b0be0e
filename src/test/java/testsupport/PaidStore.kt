package testsupport

import android.app.Activity
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QPurchaseModel
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.entitlements.QEntitlementRenewState
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A store for tests where the user has an active subscription: it reports one active entitlement. */
class PaidStore : Qonversion {
    override fun checkEntitlements(callback: QonversionEntitlementsCallback) =
        callback.onSuccess(mapOf("premium" to QEntitlement("premium", true, QEntitlementRenewState.WillRenew)))

    override fun offerings(callback: QonversionOfferingsCallback) = Unit
    override fun purchase(context: Activity, purchaseModel: QPurchaseModel, callback: QonversionEntitlementsCallback) = Unit
    override fun restore(callback: QonversionEntitlementsCallback) = Unit
}

/**
 * Runs block with store as the shared Qonversion instance, then puts the previous one back and
 * asks it again: the premium answer is kept process-wide, so the tests after this one start with
 * the previous store's answer.
 */
fun <T> withStore(store: Qonversion, block: () -> T): T {
    val field = Class.forName("com.qonversion.android.sdk.Qonversion\$Shared").getDeclaredField("instance")
    field.isAccessible = true
    val previous = field.get(null)
    field.set(null, store)
    try {
        return block()
    } finally {
        field.set(null, previous)
        AdsUtils.checkPremium(RuntimeEnvironment.getApplication())
        ShadowLooper.idleMainLooper()
    }
}
