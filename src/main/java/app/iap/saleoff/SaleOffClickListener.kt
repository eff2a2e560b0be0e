/*
 * One listener class serves the sale-off screen's buttons, and each instance acts by its mode.
 * Modes 0 and 1 go to the home tab, mode 2 logs an event and starts the yearly sale purchase, mode
 * 3 opens a page in the browser, and any other mode dismisses the screen.
 */
package app.iap.saleoff

import android.view.View
import androidx.core.os.bundleOf
import app.viewdrag.ViewDragCallback
import app.ui.helpers.BrowserLauncher
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.IapSaleOff2Fragment
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType

/** Handles all button clicks on the sale-off screen. */
class SaleOffClickListener(
    private val fragment: IapSaleOff2Fragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                (fragment.requireActivity() as MainActivity).navigateToTab(R.id.homeFragment)
            }
            1 -> {
                (fragment.requireActivity() as MainActivity).navigateToTab(R.id.homeFragment)
            }
            2 -> {
                // The event is logged before the purchase starts. It is tagged with the sale-off
                // screen and the yearly sale type under the iap_screen_action name.
                ViewDragCallback.logEvent(
                    bundleOf(
                        "iap_screen" to "sale_off",
                        "iap_type_buy" to "year_sale",
                    ),
                    "iap_screen_action",
                )
                (fragment.requireActivity() as MainActivity).getIapFactory().get().purchase(SubscriptionType.YEARLY_SALE)
            }
            3 -> {
                BrowserLauncher.openUrl(fragment.requireContext(), "https://policy.example/home")
            }
            else -> {
                fragment.dismissSaleOff()
            }
        }
    }
}
