package iapsale

import android.view.View
import androidx.core.os.bundleOf
import app.analytics.logEvent
import com.core.adslib.sdk.iap.app.base.BaseAppUI
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.dialog.IapSaleDialogFragment

/**
 * The sale dialog's buttons by kind: 0 closes it (then runs its onPurchaseClick); 1 buys the yearly sale plan through the
 * activity's purchase object.
 */
class IapSaleClickAction(private val dialog: IapSaleDialogFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                dialog.onPurchaseClick?.invoke()
            }
            else -> {
                logEvent(bundleOf("iap_screen" to "sale_dialog", "iap_type_buy" to "year_sale"), "iap_screen_action")
                (dialog.requireActivity() as BaseAppUI).iapFactory.get().purchase(SubscriptionType.YEARLY_SALE)
            }
        }
    }
}
