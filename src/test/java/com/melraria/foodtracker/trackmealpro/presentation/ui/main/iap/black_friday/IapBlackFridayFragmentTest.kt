package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.black_friday

import androidx.lifecycle.ViewModelProvider
import app.discount.HomeViewModelHolder
import com.core.adslib.sdk.iap.app.base.BaseAppUI
import com.core.adslib.sdk.iap.inapp.model.IAPModel
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.google.firebase.FirebaseApp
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
import testsupport.UnpaidStore

/**
 * The Black Friday paywall in an app screen: it shows the prices of the IAP model, a plan tap buys
 * that plan's product from the store, and a user whose purchase the store refuses stays free.
 */
@RunWith(RobolectricTestRunner::class)
class IapBlackFridayFragmentTest {

    class PaywallActivity : BaseAppUI()

    private val store = UnpaidStore()

    @Before
    fun installStore() {
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        store.install()
    }

    @After
    fun uninstallStore() = store.uninstall()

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
