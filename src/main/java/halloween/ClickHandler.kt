package halloween

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.logEvent
import base.BaseIapFragment.IapAction
import com.core.adslib.sdk.iap.app.base.BaseAppUI
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.halloween.IapHalloweenFragment

/**
 * The Halloween paywall's buttons, told apart by index: 0 closes; 1 to 5 buy the weekly plan,
 * the weekly offer, the monthly offer, the yearly plan and the yearly offer; 6 opens the privacy
 * policy; 7 restores purchases.
 */
class ClickHandler(private val fragment: IapHalloweenFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.iapViewModel.submitAction(IapAction.Close)
            1 -> purchase(SubscriptionType.WEEK, "week")
            2 -> purchase(SubscriptionType.WEEKLY_SALE, "week_sale")
            3 -> purchase(SubscriptionType.MONTHLY_SALE, "month_sale")
            4 -> purchase(SubscriptionType.YEAR, "year")
            5 -> purchase(SubscriptionType.YEARLY_SALE, "year_sale")
            6 -> {
                // Nothing happens when no app can open the page.
                try {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/home")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> AdsUtils.checkPremium(fragment.requireContext())
        }
    }

    /** Logs the tap and buys type through the activity's purchase object. */
    private fun purchase(type: SubscriptionType, typeName: String) {
        logEvent(bundleOf("iap_screen" to "halloween", "iap_type_buy" to typeName), "iap_screen_action")
        (fragment.requireActivity() as BaseAppUI).iapFactory.get().purchase(type)
    }
}
