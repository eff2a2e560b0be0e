package com.core.adslib.sdk.nonecopy

import android.app.Activity
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.QPurchaseModel
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.entitlements.QEntitlementRenewState
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The premium check answers from the store: unpaid through the stand-in, paid only when the store says so. */
@RunWith(RobolectricTestRunner::class)
class AdsUtilsPremiumTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun storeWithoutPurchaseAnswersUnpaid() {
        val store = Qonversion.initialize(QonversionConfig.Builder(context, "key", QLaunchMode.SubscriptionManagement).build())
        withStore(store) {
            AdsUtils.checkPremium(context)
            ShadowLooper.idleMainLooper()
            assertFalse(AdsUtils.isPremium(context))
            assertFalse(AdsUtils.isPremium.value)
        }
    }

    @Test
    fun activeEntitlementFromTheStoreMakesThePremiumCheckTrue() {
        // A paid store set up here in the test: it reports one active entitlement.
        val paidStore = object : Qonversion {
            override fun checkEntitlements(callback: QonversionEntitlementsCallback) =
                callback.onSuccess(mapOf("premium" to QEntitlement("premium", true, QEntitlementRenewState.WillRenew)))

            override fun offerings(callback: QonversionOfferingsCallback) = Unit
            override fun purchase(context: Activity, purchaseModel: QPurchaseModel, callback: QonversionEntitlementsCallback) = Unit
            override fun restore(callback: QonversionEntitlementsCallback) = Unit
        }
        withStore(paidStore) {
            assertFalse(AdsUtils.isPremium(context))
            AdsUtils.checkPremium(context)
            assertTrue(AdsUtils.isPremium(context))
            assertTrue(AdsUtils.isPremium.value)
        }
    }

    /** Runs block with store as the shared Qonversion instance, then puts the previous one back. */
    private fun withStore(store: Qonversion, block: () -> Unit) {
        val field = Class.forName("com.qonversion.android.sdk.Qonversion\$Shared").getDeclaredField("instance")
        field.isAccessible = true
        val previous = field.get(null)
        field.set(null, store)
        try {
            block()
        } finally {
            field.set(null, previous)
        }
    }
}
