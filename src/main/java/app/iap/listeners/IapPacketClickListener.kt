/*
 * Handles clicks on the purchase screen, where action chooses what a click does. Actions 4 and 5
 * set the fragment's subscriptionType, and action 1 later reads that value to log the choice and
 * start the purchase through the activity's IAP factory. Action 0 closes the screen, actions 2 and
 * 3 show the same section, and any other action opens a terms page in a browser.
 */
package app.iap.listeners

import app.viewdrag.ViewDragCallback as EventLogger
import android.view.View
import app.ui.helpers.BrowserLauncher
import androidx.core.os.bundleOf
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWYFragment
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType

class IapPacketClickListener(val fragment: IapPacketWYFragment, val action:Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        when(action){
            0 -> {
                fragment.closeScreen()
            }

            1 -> {
                val packageType = fragment.subscriptionType.value
                // Only WEEK and YEAR go on to the purchase; a null type or any other type returns
                // without logging or purchasing.
                if (packageType == SubscriptionType.WEEK) {
                    EventLogger.logEvent(
                        bundleOf("iap_screen" to "normal", "iap_type_buy" to "week"),
                        "iap_screen_action"
                    )
                } else if (packageType == SubscriptionType.YEAR) {
                    EventLogger.logEvent(
                        bundleOf("iap_screen" to "normal", "iap_type_buy" to "year"),
                        "iap_screen_action"
                    )
                } else return
                // This flag is set before purchase() so that the position 1 case of
                // IapStateCollector treats the next IAPResponse as the result of this purchase.
                fragment.purchaseStarted = true
                packageType.let {
                    (fragment.requireActivity() as MainActivity).getIapFactory()
                        .get().purchase(it)
                }
            }

            2 -> {
                fragment.showSection(R.id.iapTheme1Fragment)
            }

            3 -> {
                fragment.showSection(R.id.iapTheme1Fragment)
            }

            4 -> {
                fragment.subscriptionType.value = SubscriptionType.WEEK
            }

            5 -> {
                fragment.subscriptionType.value = SubscriptionType.YEAR
            }
            else -> {
                BrowserLauncher.openUrl(
                    fragment.requireContext(),
                    "https://terms.example/home"
                )
            }
        }


    }
}
