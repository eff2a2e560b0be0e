/*
 * Applies four kinds of flow emissions to the other purchase screen, chosen by mode. The selected
 * plan recolours the two plan cards, and a purchase response can move to iapTheme4Fragment. A
 * FlowConfig sets the default plan and the close button side, and an IAPModel fills in the prices.
 * Each mode casts value to one type, so feeding a mode the wrong type throws ClassCastException.
 * Mode 1 depends on isPlaybackReady, which the click listener raises before buying, and mode 2
 * writes the stateFlow that the click listener also sets and reads.
 */
package app.iap.listeners

import app.ui.helpers.getBinding
import android.graphics.Color
import app.ui.binding.BaseCardPlayerAltBinding
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketMYFragment
import com.core.adslib.sdk.iap.flow.FlowConfig
import com.core.adslib.sdk.iap.inapp.model.IAPModel
import com.core.adslib.sdk.iap.inapp.model.IAPResponse
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType
import app.ui.helpers.hideView
import app.ui.helpers.showView
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

class IapPacketMYStateCollector(
    val f: IapPacketMYFragment,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // MONTH highlights cardSecondary and valueView and resets cardFooter and
                // footerView; YEAR does the reverse. A null value changes nothing.
                when (value as SubscriptionType?) {
                    SubscriptionType.MONTH -> {
                        (f.getBinding() as BaseCardPlayerAltBinding).apply {
                            cardSecondary.apply {
                                setCardBackgroundColor(Color.parseColor("#EEFAF0"))
                                setStrokeColor(Color.parseColor("#267E33"))
                            }
                            valueView.apply {
                                setBackgroundResource(R.drawable.free_background)
                                setTextColor(Color.parseColor("#FFFFFF"))
                            }
                            cardFooter.apply {
                                setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                                setStrokeColor(Color.parseColor("#EDEDED"))
                            }
                            footerView.apply {
                                setBackgroundResource(R.drawable.ic_check_circle)
                                setTextColor(Color.parseColor("#AEAEAE"))
                            }
                        }
                    }
                    SubscriptionType.YEAR -> {
                        (f.getBinding() as BaseCardPlayerAltBinding).apply {
                            cardFooter.apply {
                                setCardBackgroundColor(Color.parseColor("#EEFAF0"))
                                setStrokeColor(Color.parseColor("#267E33"))
                            }
                            footerView.apply {
                                setBackgroundResource(R.drawable.free_background)
                                setTextColor(Color.parseColor("#FFFFFF"))
                            }
                            cardSecondary.apply {
                                setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                                setStrokeColor(Color.parseColor("#EDEDED"))
                            }
                            valueView.apply {
                                setBackgroundResource(R.drawable.ic_check_circle)
                                setTextColor(Color.parseColor("#AEAEAE"))
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                (value as IAPResponse?)?.apply {
                    // Nothing happens unless a purchase tap raised the flag. Resetting it at once
                    // means only one response per tap is acted on, and a null response is skipped.
                    if (f.isPlaybackReady) {
                        f.isPlaybackReady = false
                        // Only a response that is not active navigates away; an active one leaves
                        // the screen open.
                        if (active.not()) {
                            f navigateTo R.id.iapTheme4Fragment
                        }
                    }
                }
            }
            2 -> {
                // A null check keeps a config that arrives later from overwriting a plan the user
                // already picked.
                if (f.stateFlow.value == null) {
                    // The value 3 selects YEAR. Every other value, including a null config or
                    // iapConfig, selects MONTH.
                    f.stateFlow.value =
                        when ((value as FlowConfig?)?.iapConfig?.iap_cta_effect_btn) {
                            3 -> {
                                SubscriptionType.YEAR
                            }
                            else -> {
                                SubscriptionType.MONTH
                            }
                        }
                }
                val binding = (f.getBinding() as BaseCardPlayerAltBinding)
                // Exit position 1 uses the left close button. Anything else, null included, uses
                // the right one, and the other button is always hidden.
                if ((value as FlowConfig?)?.iapConfig?.iap_exit_position == 1) {
                    binding.closeLeft.showView()
                    binding.closeRight.hideView()
                } else {
                    binding.closeLeft.hideView()
                    binding.closeRight.showView()
                }
            }
            else -> {
                (value as IAPModel?)?.apply {
                    (f.getBinding() as BaseCardPlayerAltBinding).apply {
                        // The monthly layout shows only when its price string is non-empty; a null
                        // model leaves every view as it was.
                        if (priceSubscriptionMonthly.isNotEmpty()) {
                            layoutMonth.showView()
                            titleView.text = priceSubscriptionMonthly
                        } else {
                            layoutMonth.hideView()
                        }
                        if (priceSubscriptionYearly.isNotEmpty()) {
                            layoutYear.showView()
                            // yearly price spread over twelve months
                            val y = valueSubYearly / 1e6 / 12
                            // Amounts are divided by 1e6, so they are handled as millionths of the
                            // currency unit. Yearly 36,000,000 gives y = 36 / 12 = 3.0.
                            captionView.text = priceSubscriptionYearly
                            // With monthly 5,000,000, the discount is (1 - 3.0/5.0) * 100 = 40,
                            // shown as "40%". The positive-monthly check keeps the division from
                            // giving infinity or NaN, and roundToInt would throw on NaN.
                            if (priceSubscriptionMonthly.isNotEmpty() && valueSubMonthly > 0) {
                                footerView.text = f.getString(
                                    R.string.price_discount,
                                    "${((1 - y / (valueSubMonthly / 1e6)) * 100).roundToInt()}%"
                                )
                            } else {
                                // The text is emptied so that a discount from an earlier model
                                // does not linger.
                                footerView.text = ""
                            }
                            if (priceCurrencyCode.isNotEmpty()) {
                                priceMonthYear.showView()
                                // The per-month amount is rounded to a whole number, with grouping
                                // from the default locale, as in "3 USD" plus the pay-yearly
                                // label.
                                priceMonthYear.text =
                                    "${String.format("%,.0f", y)} $priceCurrencyCode ${f.getString(R.string.price_pay_yearly)}"
                            } else {
                                priceMonthYear.hideView()
                            }
                        } else {
                            // When the yearly price is empty, layoutYear is hidden and the yearly
                            // texts are left untouched.
                            layoutYear.hideView()
                        }
                    }
                }
            }
        }
    }
}
