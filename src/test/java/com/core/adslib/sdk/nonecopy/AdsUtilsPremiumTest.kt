package com.core.adslib.sdk.nonecopy

import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testsupport.PaidStore
import testsupport.withStore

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
        // A paid store set up here in the test.
        withStore(PaidStore()) {
            assertFalse(AdsUtils.isPremium(context))
            AdsUtils.checkPremium(context)
            assertTrue(AdsUtils.isPremium(context))
            assertTrue(AdsUtils.isPremium.value)
        }
    }
}
