package com.core.adslib.sdk.admob

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import com.core.adslib.sdk.base.Ads
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QPurchaseModel
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.entitlements.QEntitlementRenewState
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import com.qonversion.android.sdk.listeners.QonversionOfferingsCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.UnpaidStore

/** Ads load for a free user (here ending with no fill) and not at all for a premium one. */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdPremiumTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val unpaid = UnpaidStore()

    /** A store where the user has an active subscription. */
    private class PaidStore : Qonversion {
        override fun checkEntitlements(callback: QonversionEntitlementsCallback) =
            callback.onSuccess(mapOf("premium" to QEntitlement("premium", true, QEntitlementRenewState.WillRenew)))

        override fun offerings(callback: QonversionOfferingsCallback) = Unit
        override fun purchase(context: Activity, purchaseModel: QPurchaseModel, callback: QonversionEntitlementsCallback) = Unit
        override fun restore(callback: QonversionEntitlementsCallback) = Unit
    }

    @Before
    fun connect() {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        unpaid.install()
    }

    @After
    fun backToUnpaid() {
        // The premium answer is kept process-wide; the next tests start unpaid again.
        unpaid.install()
        AdsUtils.checkPremium(activity)
        ShadowLooper.idleMainLooper()
        unpaid.uninstall()
    }

    private fun loadInterstitial(): Ads.State {
        val ad = InterstitialAdUtils(idAds = listOf("ca-app-pub-0000000000000000/0000000000"), reload = false)
        ad.load(activity)
        ShadowLooper.idleMainLooper()
        return ad.state.value
    }

    @Test
    fun freeUserLoadsAndPremiumUserDoesNot() {
        AdsUtils.checkPremium(activity)
        ShadowLooper.idleMainLooper()
        assertEquals(Ads.State.ERROR, loadInterstitial())

        val field = Class.forName("com.qonversion.android.sdk.Qonversion\$Shared").getDeclaredField("instance")
        field.isAccessible = true
        field.set(null, PaidStore())
        AdsUtils.checkPremium(activity)
        ShadowLooper.idleMainLooper()
        assertEquals(Ads.State.NONE, loadInterstitial())
    }
}
