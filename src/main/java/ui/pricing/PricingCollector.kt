/*
 * Receives flow emissions and routes them by mode. Mode 0 submits the value as the list of the
 * Onboard9Style2Fragment adapter. Any other mode reads the value as an IAPModel for a
 * SaleOffDialog: it writes the yearly sale price text or dismisses the dialog, then animates
 * pulseStep toward the discount. The fragment must match the mode, since each cast throws
 * otherwise.
 */
package ui.pricing

import android.animation.ValueAnimator
import android.text.Html
import androidx.fragment.app.Fragment
import app.calorie.tracking.OnboardAnimatorListener
import app.ui.binding.ImageCardBaseBinding
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_9.Onboard9Style2Fragment
import com.core.adslib.sdk.iap.inapp.model.IAPModel
import flow.FlowCollector
import iap.dialog.SaleOffDialog
import math.MathRounder

internal class PricingCollector(private val fragment: Fragment, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(mode){
            0 -> (fragment as Onboard9Style2Fragment).adapter.submitList(value as List<Item>?)
            else -> {
                // A null model ends the emission without changes.
                val iapModel = value as IAPModel?
                if(iapModel == null) return
                val priceSale = iapModel.priceSubscriptionYearlySale
                val dialogFragment = fragment as SaleOffDialog

                // An empty sale price dismisses the dialog, yet the animation below still runs.
                if(priceSale.isEmpty())
                    dialogFragment.dismiss()
                else {
                    // The currency text appended after the monthly figure is the first run of
                    // characters in price that are not digits, spaces, commas or dots.
                    val price = iapModel.priceSubscriptionYearly
                    // Divides by 1,000,000 and then by 54; a value of 54,000,000 gives 1.0,
                    // formatted as "1".
                    val priceSaleMonthly = iapModel.valueSubYearlySale.div(1000000.0).div(54)
                    (dialogFragment.binding as ImageCardBaseBinding).priceText.text = Html.fromHtml(
                        dialogFragment.getString(R.string.month_for, price, priceSale,
                            String.format(
                                "%,.0f",
                                priceSaleMonthly
                            ) + " " + (Regex("[^\\d\\s,.]+").find(price)?.value ?: "")
                        ), Html.FROM_HTML_MODE_COMPACT)
                }
                val priceDefault = iapModel.valueSubYearly
                // A zero regular value returns here, before it is used as a divisor.
                if(iapModel.valueSubYearly == 0.0) return
                // percent is the sale value as a share of the regular value; 60 of 100 gives 60,
                // so the animation targets 40.
                val percent = MathRounder.round(((iapModel.valueSubYearlySale/priceDefault)*100).toFloat())

                // Any earlier animator is cancelled. The new one starts from the current pulseStep
                // and is stored so the next emission can cancel it.
                dialogFragment.animator?.cancel()
                val valueAnimator = ValueAnimator.ofInt(
                    dialogFragment.pulseStep, 100 - percent
                )
                valueAnimator.duration = (1000).toLong()
                valueAnimator.addUpdateListener(OnboardAnimatorListener(dialogFragment, 10))
                valueAnimator.start()
                dialogFragment.animator = valueAnimator
            }
        }
    }
}
