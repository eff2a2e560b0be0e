/*
 * Collects two kinds of values for the sale-off screen, with the mode choosing how each value is
 * read. Mode 0 takes an IAP pricing model, fills the caption from the yearly prices and animates
 * the discount figure. Any other mode takes a flow config and picks which close button is shown.
 */
package app.iap.saleoff

import app.ui.helpers.getBinding
import android.text.Html
import android.animation.ValueAnimator
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.IapSaleOff2Fragment
import com.core.adslib.sdk.iap.flow.FlowConfig
import com.core.adslib.sdk.iap.inapp.model.IAPModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/** Collects the yearly-sale pricing and the IAP flow config for the sale-off screen. */
class SaleOffFlowCollector(
    private val fragment: IapSaleOff2Fragment,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val payload = value as IAPModel? ?: return
                val priceYearlySale = payload.priceSubscriptionYearlySale!!
                val hasUniqueId = priceYearlySale.isNotEmpty()
                // An empty sale price sends the user to the home tab, but the discount animation
                // below still runs.
                if (hasUniqueId) {
                    val valueYearly = payload.priceSubscriptionYearly
                    // The sale value is divided by 1,000,000 before the further division, then
                    // formatted with grouping and no decimals, so 108,000,000 shows as 2.
                    val valueYearlySale = payload.valueSubYearlySale / 1_000_000.0 / 54
                    val formattedPrice = String.format("%,.0f", valueYearlySale)
                    // Currency symbol: the first run of characters that are not digits, spaces, commas or dots
                    val currency = Regex("[^\\d\\s,.]+").find(valueYearly!!)?.value ?: ""

                    fragment.getBinding().captionText.text = Html.fromHtml(
                        fragment.getString(
                            2132017911,
                            valueYearly,
                            priceYearlySale,
                            "$formattedPrice $currency",
                        ),
                        Html.FROM_HTML_MODE_COMPACT,
                    )
                } else {
                    (fragment.requireActivity() as MainActivity).navigateToTab(R.id.homeFragment)
                }

                val oldPrice = payload.valueSubYearly
                if (oldPrice != 0.0) {
                    // Computes the sale value as a percentage of the regular value, and the
                    // animation target is 100 minus that. For example, 60 against 100 animates to
                    // 40.
                    val valueSale = payload.valueSubYearlySale.toFloat() / oldPrice * 100
                    val targetValue = valueSale.roundToInt()
                    // The previous animator is cancelled first so two animations never write state
                    // and hintText at once. The new animator is stored so the next emission can
                    // cancel it.
                    fragment.pulseAnimator?.cancel()

                    val valueAnimator = ValueAnimator.ofInt(fragment.state, 100 - targetValue)
                    valueAnimator.setDuration(1_000)
                    valueAnimator.addUpdateListener(SaleOffAnimListener(fragment, 2))
                    valueAnimator.start()
                    fragment.pulseAnimator = valueAnimator
                }
            }
            else -> {
                val flowConfig = value as FlowConfig?
                val position = flowConfig?.iapConfig?.iap_exit_position
                // The right close button shows only when the exit position is exactly 1. A null
                // config or any other position shows the left one.
                if (position == null || position != 1) {
                    showView(fragment.getBinding().closeLeft)
                    hideView(fragment.getBinding().closeRight)
                } else {
                    hideView(fragment.getBinding().closeLeft)
                    showView(fragment.getBinding().closeRight)
                }
            }
        }
    }
}
