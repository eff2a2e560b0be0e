/*
 * Turns each numbered click action on the other purchase screen into one step. Actions 0 and 1
 * navigate to the same destination, and 2 and 3 select the monthly or yearly plan in stateFlow.
 * Action 4 opens the privacy page, 5 dismisses the screen, and any other code buys the selected
 * plan. These codes differ from IapPacketMY2ClickListener's, so views must be wired with this
 * table's numbers.
 */
package app.iap.listeners

import analytics.logEvent
import android.view.View
import androidx.core.os.bundleOf
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketMYFragment
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType
import app.ui.helpers.openUrl

class IapPacketMYClickListener(
    val f: IapPacketMYFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                f navigateTo 2131362408
            }
            1 -> {
                f navigateTo 2131362408
            }
            2 -> {
                f.stateFlow.value = SubscriptionType.MONTH
            }
            3 -> {
                f.stateFlow.value = SubscriptionType.YEAR
            }
            4 -> {
                f.requireContext().openUrl("https://privacy.example/home")
            }
            5 -> {
                f.dismissScreen()
            }
            else -> {
                // The purchase goes ahead only for MONTH or YEAR. With nothing selected, it
                // returns before logging or raising the flag.
                val type = f.stateFlow.value
                when (type) {
                    SubscriptionType.MONTH -> {
                        logEvent(
                            bundleOf("iap_screen" to "normal", "iap_type_buy" to "month"),
                            "iap_screen_action"
                        )
                    }
                    SubscriptionType.YEAR -> {
                        logEvent(
                            bundleOf("iap_screen" to "normal", "iap_type_buy" to "year"),
                            "iap_screen_action"
                        )
                    }
                    else -> return
                }
                // IapPacketMYStateCollector mode 1 reads and clears this flag, so it handles only
                // the first purchase response after this tap.
                f.isPlaybackReady = true
                (f.requireActivity() as MainActivity).iapFactory.get()
                    .purchase(type)
            }
        }
    }
}
