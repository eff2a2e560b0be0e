package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.black_friday

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.discount.HomeViewModelHolder
import com.core.adslib.sdk.iap.app.base.BaseAppUI
import com.core.adslib.sdk.iap.inapp.model.IAPModel
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.google.firebase.FirebaseApp
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QPurchaseModel
import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.QonversionErrorCode
import com.qonversion.android.sdk.dto.offerings.QOffering
import com.qonversion.android.sdk.dto.offerings.QOfferings
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import purchase.IapModelLoaded

/**
 * The Black Friday paywall in an app screen: it shows the prices of the IAP model, a plan tap buys
 * that plan's product from the store, and a user whose purchase the store refuses stays free.
 */
@RunWith(RobolectricTestRunner::class)
class IapBlackFridayFragmentTest {

    class PaywallActivity : BaseAppUI()

    /** A store that offers the regular and the sale plans, records each purchase and refuses it. */
    private class UnpaidStore : Qonversion {
        val purchased = mutableListOf<String>()

        override fun checkEntitlements(callback: QonversionEntitlementsCallback) = callback.onSuccess(emptyMap())

        override fun offerings(callback: QonversionOfferingsCallback) = callback.onSuccess(
            QOfferings(listOf(offering("vip01"), offering("vip02")))
        )

        override fun purchase(context: Activity, purchaseModel: QPurchaseModel, callback: QonversionEntitlementsCallback) {
            purchased += purchaseModel.productId
            callback.onError(QonversionError(QonversionErrorCode.BillingUnavailable, "unpaid"))
        }

        override fun restore(callback: QonversionEntitlementsCallback) = callback.onSuccess(emptyMap())

        private fun offering(id: String) = QOffering(
            id, listOf("weekly", "monthly", "yearly").map { QProduct("Q_${it}_$id", "store_$it", it, null) }
        )
    }

    private val store = UnpaidStore()
    private var previousStore: Any? = null
    private val storeField = Class.forName("com.qonversion.android.sdk.Qonversion\$Shared").getDeclaredField("instance")
        .apply { isAccessible = true }

    @Before
    fun swapStore() {
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        previousStore = storeField.get(null)
        storeField.set(null, store)
    }

    @After
    fun restoreStore() {
        storeField.set(null, previousStore)
    }

    @Test
    fun showsTheModelsOffersAndBuysTheTappedPlanWhileTheUserStaysFree() {
        val activity = Robolectric.buildActivity(PaywallActivity::class.java).setup().get()
        val fragment = IapBlackFridayFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val model = IAPModel().apply {
            priceSubscriptionWeekly = "$2.99"
            priceSubscriptionYearly = "$39.99"
            priceSubscriptionYearlySale = "$19.99"
        }
        ViewModelProvider(activity)[HomeViewModelHolder::class.java].sendEvent(IapModelLoaded(model))
        ShadowLooper.idleMainLooper()
        assertEquals("$2.99", fragment.binding.priceWeekly1.text.toString())
        assertEquals("$19.99", fragment.binding.priceYearly2.text.toString())

        fragment.binding.yearly2.performClick()
        fragment.binding.weekly1.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("Q_yearly_vip02", "Q_weekly_vip01"), store.purchased)
        assertFalse(AdsUtils.isPremium(activity))
    }
}
