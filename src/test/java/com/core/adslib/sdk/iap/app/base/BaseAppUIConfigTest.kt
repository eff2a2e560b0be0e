package com.core.adslib.sdk.iap.app.base

import com.core.adslib.sdk.iap.flow.FlowConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The paywall config a screen gets at start: remote values win, and a key remote config does not
 * hold keeps the in-app default (no exit delay, so the close button shows at once).
 */
@RunWith(RobolectricTestRunner::class)
class BaseAppUIConfigTest {

    class ConfigActivity : BaseAppUI() {
        var config: FlowConfig? = null

        override fun getIapConfig(config: FlowConfig?) {
            this.config = config
        }
    }

    @Test
    fun remoteValuesOverrideAndMissingKeysKeepTheDefaults() {
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        Qonversion.initialize(QonversionConfig.Builder(context, "key", QLaunchMode.SubscriptionManagement).build())
        // The app's start sets its own defaults (they replace the whole set) on a pool thread, so
        // they may land after the values set here: set these again until they hold for two seconds.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        var steady = 0
        for (i in 0 until 600) {
            if (steady == 20) break
            if (remoteConfig.getLong("iap_theme_type") == 3L) {
                steady++
            } else {
                steady = 0
                if (i % 10 == 0) {
                    remoteConfig.setDefaultsAsync(mapOf<String, Any>("iap_theme_type" to 3L, "iap_exit_position" to 1L))
                }
            }
            Thread.sleep(100)
        }
        ShadowLooper.idleMainLooper()

        val config = Robolectric.buildActivity(ConfigActivity::class.java).create().get().config!!.iapConfig!!

        assertEquals(3, config.iap_theme_type)
        assertEquals(1, config.iap_exit_position)
        assertEquals(1, config.iap_count_subs_screen)
        assertEquals(1800L, config.iap_time_discount)
        assertNull(config.iap_exit_time_delay)
    }
}
