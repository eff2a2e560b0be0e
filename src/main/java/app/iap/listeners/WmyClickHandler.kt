/*
 * Routes taps on the week/month/year paywall to one action, chosen by the kind given at
 * construction. Two kinds navigate to the iapNavigation destination. Three log an analytics event
 * and start a week, month or year purchase. One opens a web page, and every other kind dismisses
 * the screen. Before each purchase it sets the fragment's isPlaybackReady flag, which
 * WmyStateCollector reads and clears when a purchase response arrives.
 */
package app.iap.listeners

import android.view.View
import androidx.core.os.bundleOf
import app.ui.helpers.BrowserLauncher
import app.viewdrag.ViewDragCallback
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWMYFragment
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType

class WmyClickHandler(val fragment: IapPacketWMYFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // kind is fixed per instance, so each button gets its own listener and the branch never
        // changes between taps.
        when (kind) {

            0 -> {
                fragment.navigateTo(R.id.iapNavigation)
            }

            1 -> {
                fragment.navigateTo(R.id.iapNavigation)
            }

            2 -> {
                ViewDragCallback.logEvent(
                    bundleOf(
                        "iap_screen" to "normal",
                        "iap_type_buy" to "week",
                    ),
                    "iap_screen_action"
                )
                // Arms the flag so that only a response following this tap can trigger the
                // navigation in WmyStateCollector; without it that collector ignores purchase
                // results.
                fragment.isPlaybackReady = true

                (fragment.requireActivity() as MainActivity).iapFactory.get().purchase(SubscriptionType.WEEK)
            }

            3 -> {
                ViewDragCallback.logEvent(
                    bundleOf(
                        "iap_screen" to "normal",
                        "iap_type_buy" to "month",
                    ),
                    "iap_screen_action"
                )
                fragment.isPlaybackReady = true
                (fragment.requireActivity() as MainActivity).iapFactory.get().purchase(SubscriptionType.MONTH)
            }

            4 -> {
                ViewDragCallback.logEvent(
                    bundleOf(
                        "iap_screen" to "normal",
                        "iap_type_buy" to "year",
                    ),
                    "iap_screen_action"
                )
                fragment.isPlaybackReady = true
                (fragment.requireActivity() as MainActivity).iapFactory.get().purchase(SubscriptionType.YEAR)
            }

            5 -> {
                BrowserLauncher.openUrl(fragment.requireContext(), "https://info.example/home")
            }

            else -> {
                // Any kind outside 0 to 5, including negative values, falls here and closes the
                // screen.
                fragment.dismissScreen()
            }
        }
    }
}
