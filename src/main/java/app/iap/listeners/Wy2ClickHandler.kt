/*
 * Handles taps on the week/year paywall, and kind picks the action: close the screen, buy the
 * selected plan, navigate to one destination, change the selected plan, or open a web page. The
 * chosen plan lives in the fragment's selectedPlan. Kinds 4 to 6 write it and kind 1 reads it, so
 * a purchase always uses the last plan chosen.
 */
package app.iap.listeners

import android.view.View
import androidx.core.os.bundleOf
import app.ui.helpers.BrowserLauncher
import app.viewdrag.ViewDragCallback
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWY2Fragment
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType

class Wy2ClickHandler(val fragment: IapPacketWY2Fragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {

            0 -> {
                fragment.dismissScreen()
            }

            1 -> {
                // With no plan selected the tap does nothing.
                val selectedPlan = fragment.selectedPlan.value ?: return
                // Only WEEK and YEAR are logged and bought. Any other SubscriptionType returns
                // before checkPending is set or a purchase starts.
                when (selectedPlan) {
                    SubscriptionType.WEEK -> {
                        ViewDragCallback.logEvent(
                            bundleOf(
                                "iap_screen" to "normal",
                                "iap_type_buy" to "week",
                            ),
                            "iap_screen_action"
                        )
                    }

                    SubscriptionType.YEAR -> {
                        ViewDragCallback.logEvent(
                            bundleOf(
                                "iap_screen" to "normal",
                                "iap_type_buy" to "year",
                            ),
                            "iap_screen_action"
                        )
                    }

                    else -> return
                }
                // checkPending is set only once a plan has passed the check above, just before the
                // purchase call.
                fragment.checkPending = true
                (fragment.requireActivity() as MainActivity).iapFactory.get().purchase(selectedPlan)
            }

            2 -> {
                fragment.navigateTo(2131362410)
            }

            3 -> {
                fragment.navigateTo(2131362410)
            }

            4 -> {
                // Toggles between the two plans. From null, or any plan other than WEEK, it
                // selects WEEK.
                if (fragment.selectedPlan.value == SubscriptionType.WEEK) {
                    fragment.selectedPlan.value = SubscriptionType.YEAR
                } else {
                    fragment.selectedPlan.value = SubscriptionType.WEEK
                }
            }

            5 -> {
                fragment.selectedPlan.value = SubscriptionType.WEEK
            }

            6 -> {
                fragment.selectedPlan.value = SubscriptionType.YEAR
            }

            else -> {
                // Every kind above 6 or below 0 opens the web page.
                BrowserLauncher.openUrl(fragment.requireContext(), "https://info.example/home")
            }
        }
    }
}
