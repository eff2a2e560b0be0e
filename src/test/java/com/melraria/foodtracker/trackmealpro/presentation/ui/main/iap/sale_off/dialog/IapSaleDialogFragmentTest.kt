package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.dialog

import androidx.lifecycle.ViewModelProvider
import app.discount.ProfileViewModel
import com.core.adslib.sdk.iap.app.base.BaseAppUI
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.google.firebase.FirebaseApp
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import purchase.DiscountTimeLoaded
import testsupport.TestHawk
import testsupport.UnpaidStore

/**
 * The sale dialog over an app screen: once the discount has started it shows the time left, and
 * its buy button buys the yearly sale plan while the user stays free.
 */
@RunWith(RobolectricTestRunner::class)
class IapSaleDialogFragmentTest {

    class SaleActivity : BaseAppUI()

    private val store = UnpaidStore()

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        TestHawk.reset(context)
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        store.install()
    }

    @After
    fun uninstallStore() = store.uninstall()

    @Test
    fun showsTheTimeLeftOfTheDiscountAndBuysTheYearlySale() {
        val activity = Robolectric.buildActivity(SaleActivity::class.java).setup().get()
        // The discount of the remote config's default length (1800 s) starts now.
        ViewModelProvider(activity)[ProfileViewModel::class.java].sendEvent(DiscountTimeLoaded(1800L))
        assertTrue(Hawk.get("USER_TIME_START_DISCOUNT", 0L) > 0L)

        val dialog = IapSaleDialogFragment()
        dialog.show(activity.supportFragmentManager, "sale")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        val binding = dialog.binding
        assertEquals("00", binding.tvHour.text.toString())
        assertTrue(binding.tvMinute.text.toString() in setOf("29", "30"))

        binding.btnContinue.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Q_yearly_vip02"), store.purchased)
        assertFalse(AdsUtils.isPremium(activity))
    }
}
