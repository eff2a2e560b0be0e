package com.core.adslib.sdk.admob

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import com.core.adslib.sdk.base.Ads
import com.core.adslib.sdk.nonecopy.AdsUtils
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
import testsupport.PaidStore
import testsupport.UnpaidStore
import testsupport.withStore

/** Ads load for a free user (here ending with no fill) and not at all for a premium one. */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdPremiumTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val unpaid = UnpaidStore()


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

        withStore(PaidStore()) {
            AdsUtils.checkPremium(activity)
            ShadowLooper.idleMainLooper()
            assertEquals(Ads.State.NONE, loadInterstitial())
        }
    }
}
