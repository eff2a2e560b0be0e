/*
 * Maps each numbered click action on the purchase screen to one step: buying the plan held in the
 * fragment's stateFlow, going to the main screen, picking the monthly or yearly plan, opening the
 * privacy page, or dismissing the screen. A purchase first raises the fragment's isPlaybackReady
 * flag. The state collector uses that flag to act only on the response that follows a tap.
 */
package app.iap.listeners

import analytics.logEvent
import android.view.View
import androidx.core.os.bundleOf
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketMY2Fragment
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType
import app.ui.helpers.openUrl

class IapPacketMY2ClickListener(
    val f: IapPacketMY2Fragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // If no plan is selected, whether null or any other type, the else branch returns,
                // so nothing is logged and no purchase starts.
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
                // The flag is raised before purchase is called; IapPacketMY2StateCollector mode 1
                // clears it and acts only while it is true.
                f.isPlaybackReady = true
                (f.requireActivity() as MainActivity).iapFactory.get()
                    .purchase(type)
            }

            1 -> {
                f navigateTo R.id.id_scr_main
            }

            2 -> {
                f navigateTo R.id.id_scr_main
            }

            3 -> {
                f.stateFlow.value = SubscriptionType.MONTH
            }

            4 -> {
                f.stateFlow.value = SubscriptionType.YEAR
            }

            5 -> {
                f.requireContext().openUrl("https://privacy.example/home")
            }

            else -> {
                // Any action code outside 0 to 5 dismisses the screen.
                f.dismissScreen()
            }
        }
    }
}
