/*
 * Collects three different flows into the week/month/year paywall, and kind decides how each
 * emitted value is cast and applied. Kind 0 takes purchase responses and acts only when
 * WmyClickHandler has just set isPlaybackReady. Kind 1 takes the remote FlowConfig, highlights one
 * plan and places the close button. Any other kind takes IAPModel price data and fills or hides
 * the year, month and week rows. Each branch casts value to its own type, so a collector must be
 * attached only to a flow of that type.
 */
package app.iap.listeners

import kotlinx.coroutines.flow.FlowCollector
import android.text.Html
import app.ui.binding.IapPacketWmyBinding
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWMYFragment
import com.core.adslib.sdk.iap.flow.FlowConfig
import com.core.adslib.sdk.iap.inapp.model.IAPModel
import com.core.adslib.sdk.iap.inapp.model.IAPResponse
import app.ui.helpers.hideView
import app.ui.helpers.showView

class WmyStateCollector(val fragment: IapPacketWMYFragment, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {

            0 -> {
                // A null emission is ignored; a value of another type makes this cast throw.
                val state = value as IAPResponse?
                state?.let {
                    if (fragment.isPlaybackReady) {
                        // The flag is cleared before active is checked, so only the first response
                        // after a purchase tap is handled. A response that is not active sends the
                        // user back to iapNavigation.
                        fragment.isPlaybackReady = false
                        if (!state.active) {
                            fragment.navigateTo(R.id.iapNavigation)
                        }
                    }
                }
            }

            1 -> {
                val listConfig = value as FlowConfig?
                val binding: IapPacketWmyBinding = fragment.binding
                // Highlights the plan chosen by the remote CTA config; the week plan by default
                when (listConfig?.iapConfig?.iap_cta_effect_btn) {
                    2 -> {
                        binding.shimmerWeek.hideView()
                        binding.shimmerMonth.showView()
                        binding.shimmerYear.hideView()
                        binding.weekLabel.setBackgroundResource(R.drawable.bg_border_corner_base_08)
                        binding.monthBackground.setBackgroundResource(R.drawable.bg_border_corner_base_12)
                        binding.yearBackground.setBackgroundResource(R.drawable.bg_border_corner_base_08)
                    }
                    3 -> {
                        binding.shimmerWeek.hideView()
                        binding.shimmerMonth.hideView()
                        binding.shimmerYear.showView()
                        binding.weekLabel.setBackgroundResource(R.drawable.bg_border_corner_base_08)
                        binding.monthBackground.setBackgroundResource(R.drawable.bg_border_corner_base_08)
                        binding.yearBackground.setBackgroundResource(R.drawable.bg_border_corner_base_12)
                    }
                    else -> {
                        binding.shimmerWeek.showView()
                        binding.shimmerMonth.hideView()
                        binding.shimmerYear.hideView()
                        binding.weekLabel.setBackgroundResource(R.drawable.bg_border_corner_base_12)
                        binding.monthBackground.setBackgroundResource(R.drawable.bg_border_corner_base_08)
                        binding.yearBackground.setBackgroundResource(R.drawable.bg_border_corner_base_08)
                    }
                }

                // Only the value 1 shows the left close button; null or any other value shows the
                // right one.
                when (listConfig?.iapConfig?.iap_exit_position) {
                    1 -> {
                        binding.closeLeft.showView()
                        binding.closeRight.hideView()
                    }
                    else -> {
                        binding.closeLeft.hideView()
                        binding.closeRight.showView()
                    }
                }

            }

            else -> {
                // A null model leaves the screen unchanged. Each plan row is shown only when its
                // formatted price string is non-empty.
                val iapModel = value as IAPModel?
                iapModel?.let { state ->
                    val binding: IapPacketWmyBinding = fragment.binding
                    if (state.priceSubscriptionYearly.isEmpty()) {
                        binding.year.hideView()
                    } else {
                        binding.year.showView()

                        // The raw value is scaled down by 1,000,000, so 59990000 becomes 59.99.
                        val amountPerYear = state.valueSubYearly / 1000000.0
                        val amountPerWeek = amountPerYear / 54

                        binding.priceYearly.text = state.priceSubscriptionYearly
                        binding.saveYearly.text = fragment.getString(R.string.save_50, state.savePriceYearly)

                        // With no currency code the per-week line is hidden rather than shown
                        // without a unit.
                        if (state.priceCurrencyCode.isEmpty()) {
                            binding.priceWeekYear.hideView()
                        } else {
                            binding.priceWeekYear.showView()

                            // %,.0f rounds to a whole number and adds the default locale's
                            // grouping separators, so 1234.6 gives "1,235" in an English locale.
                            val priceWeeklyText = String.format("%,.0f", amountPerWeek) + " " + state.priceCurrencyCode + " " + fragment.getString(R.string.per_week)
                            binding.priceWeekYear.text = priceWeeklyText
                        }
                    }
                    if (state.priceSubscriptionMonthly.isEmpty()) {
                        binding.month.hideView()
                    } else {
                        binding.month.showView()
                        val amountPerMonth = state.valueSubMonthly / 1000000.0
                        val amountPerWeek = amountPerMonth / 4

                        binding.priceMonthly.text = state.priceSubscriptionMonthly
                        binding.saveMonthly.text = fragment.getString(R.string.save_50, state.savePriceMonthly)

                        if (state.priceCurrencyCode.isEmpty()) {
                            binding.priceWeekMonth.hideView()
                        } else {
                            binding.priceWeekMonth.showView()

                            val priceWeeklyText = String.format("%,.0f", amountPerWeek) + " " + state.priceCurrencyCode
                            // Here the per-week amount and currency are passed into the
                            // only_a_week string, whereas the yearly line above appends per_week.
                            binding.priceWeekMonth.text = fragment.getString(R.string.only_a_week, priceWeeklyText)
                        }
                    }
                    if (state.priceSubscriptionWeekly.isEmpty()) {
                        binding.layoutWeek.hideView()
                    } else {
                        // A trial selects the only_per_week wording; otherwise a resource
                        // referenced by number is used. Both are parsed as HTML so markup in the
                        // string is rendered.
                        val priceText = if (state.isHasTrial) {
                            Html.fromHtml(fragment.getString(R.string.only_per_week, state.priceSubscriptionWeekly), Html.FROM_HTML_MODE_COMPACT)
                        } else {
                            Html.fromHtml(fragment.getString(2132017287, state.priceSubscriptionWeekly), Html.FROM_HTML_MODE_COMPACT)
                        }
                        binding.weekPrice.text = priceText
                        // The label matches the price choice: free_trial when a trial exists,
                        // weekly otherwise.
                        binding.weekLabel.text = if (state.isHasTrial) {
                            fragment.getString(R.string.free_trial)
                        } else {
                            fragment.getString(R.string.weekly)
                        }
                        // The row becomes visible only after its price and label are set.
                        binding.layoutWeek.showView()
                    }
                }
            }
        }
    }
}
