package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal

import com.core.adslib.sdk.iap.app.base.BaseAppUI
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
import testsupport.UnpaidStore

/**
 * The plan paywall (theme 1): a plan without its offer buys the regular product, a plan with its
 * offer the sale product, and the user whose purchase the store refuses stays free.
 */
@RunWith(RobolectricTestRunner::class)
class IapFragmentTest {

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
    fun planTapsBuyTheirProductsAndTheUserStaysFree() {
        val activity = Robolectric.buildActivity(PaywallActivity::class.java).setup().get()
        val fragment = IapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.binding().yearly1.performClick()
        fragment.binding().monthly.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("Q_yearly_vip01", "Q_monthly_vip02"), store.purchased)
        assertFalse(AdsUtils.isPremium(activity))
    }
}
