/*
 * Acts as a lazy value factory whose result depends on position, and it casts fragment to the type
 * each case needs. Positions 0 and 3 open the same Google Play support page in a browser and
 * return Unit. Position 6 builds a LanguageAdapter, position 7 returns the fragment itself, and
 * every other position returns the consent manager instance for a WelcomeFragment's context.
 */
package app.iap.listeners

import app.ui.helpers.openUrl
import app.ui.helpers.BrowserLauncher
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWYFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.IapSaleOff2Fragment
import app.ui.language.LanguageAdapter
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.language.LanguageFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.welcome.WelcomeFragment
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager

class IapLazyProvider(val fragment: Any, val position: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (position) {
            0 -> {
                BrowserLauncher.openUrl(
                    (fragment as IapPacketWYFragment).requireContext(),
                    "https://support.google.com/googleplay/answer/2479637"
                )
                return Unit
            }

            3 -> {
                BrowserLauncher.openUrl(
                    (fragment as IapSaleOff2Fragment).requireContext(),
                    "https://support.google.com/googleplay/answer/2479637"
                )
                return Unit
            }

            6 -> {
                return LanguageAdapter(
                    (fragment as LanguageFragment).requireContext())
            }

            7 -> {
                return fragment
            }
        }
        // This line is reached by any position other than 0, 3, 6 and 7, so fragment must then be
        // a WelcomeFragment or the cast throws ClassCastException.
        return GoogleMobileAdsConsentManager.getInstance((fragment as WelcomeFragment).requireContext())
    }
}
