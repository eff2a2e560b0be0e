/*
 * Collects flow values for the purchase screen and applies them to the fragment's
 * VideoBaseBinding, with position deciding how each emitted value is cast and handled. Position 2
 * takes a FlowConfig, picks a default subscriptionType when none is set, and places the close
 * button. Position 0 reacts to subscriptionType changes by highlighting the matching plan card.
 * Position 1 takes an IAPResponse after a purchase, and any other position fills in prices from an
 * IAPModel. The fragment's subscriptionType and purchaseStarted are shared state:
 * IapPacketClickListener writes them, and this collector reads them or resets them.
 */
package app.iap.listeners

import kotlinx.coroutines.flow.FlowCollector as j_2
import android.graphics.Color
import app.ui.binding.VideoBaseBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWYFragment
import com.core.adslib.sdk.iap.flow.FlowConfig
import com.core.adslib.sdk.iap.inapp.model.IAPModel
import com.core.adslib.sdk.iap.inapp.model.IAPResponse
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType

class IapStateCollector(val fragment: IapPacketWYFragment, val position: Int) :
    j_2<Any?> {

    override suspend fun emit(value: Any?) {
        when (position) {
            0 -> {
                // A null type, which is possible before position 2 sets a default, falls to the
                // empty else branch and leaves the cards unchanged.
                when (value as SubscriptionType?) {
                    SubscriptionType.WEEK -> {
                        (fragment.binding as VideoBaseBinding).apply {
                            descriptionWeek.showView()
                            descriptionYear.hideView()

                            // The week card and its caption get the highlight colors and drawable,
                            // while the year pair is reset to the neutral ones. The YEAR branch
                            // mirrors this, so only one card looks selected.
                            cardSecondary.apply {
                                this.setCardBackgroundColor(Color.parseColor("#EEFAF0"))
                                this.strokeColor = Color.parseColor("#267E33")
                            }
                            captionTwo.apply {
                                this.setBackgroundResource(R.drawable.bg_shape_green_random)
                                this.setTextColor(Color.parseColor("#FFFFFF"))
                            }

                            cardTertiary.apply {
                                this.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                                this.strokeColor = Color.parseColor("#EDEDED")
                            }
                            captionThree.apply {
                                this.setBackgroundResource(R.drawable.bg_shape_20_ec_corner)
                                this.setTextColor(Color.parseColor("#AEAEAE"))
                            }

                        }
                    }

                    SubscriptionType.YEAR -> {
                        (fragment.binding as VideoBaseBinding).apply {
                            descriptionWeek.hideView()
                            descriptionYear.showView()

                            cardTertiary.apply {
                                this.setCardBackgroundColor(Color.parseColor("#EEFAF0"))
                                this.strokeColor = Color.parseColor("#267E33")
                            }
                            captionThree.apply {
                                this.setBackgroundResource(R.drawable.bg_shape_green_random)
                                this.setTextColor(Color.parseColor("#FFFFFF"))
                            }

                            cardSecondary.apply {
                                this.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                                this.strokeColor = Color.parseColor("#EDEDED")
                            }
                            captionTwo.apply {
                                this.setBackgroundResource(R.drawable.bg_shape_20_ec_corner)
                                this.setTextColor(Color.parseColor("#AEAEAE"))
                            }

                        }
                    }

                    else -> {
                    }
                }
            }

            1 -> {
                val packageInIap = value as IAPResponse?
                if (packageInIap != null) {
                    // Only a response that arrives while a purchase from this screen is pending
                    // gets handled. The flag is cleared first, so any later response is ignored.
                    if (fragment.purchaseStarted) {
                        fragment.purchaseStarted = false
                        if (!packageInIap.active)
                            // An inactive response after a purchase attempt shows the
                            // iapTheme1Fragment section, which is the same section that actions 2
                            // and 3 of the click listener show.
                            fragment.showSection(R.id.iapTheme1Fragment)
                    }
                }
            }

            2 -> {
                val sp = value as FlowConfig?

                if (fragment.subscriptionType.value == null) {
                    if (sp?.iapConfig?.iap_cta_effect_btn == 3) {
                        fragment.subscriptionType.value = SubscriptionType.YEAR
                    } else {
                        fragment.subscriptionType.value = SubscriptionType.WEEK
                    }
                }

                val xEx = sp?.iapConfig?.iap_exit_position;

                (fragment.binding as VideoBaseBinding).apply {
                    // A null config, or any iap_exit_position other than 1, shows the right close
                    // button.
                    if (xEx == 1) {
                        closeLeft.showView()
                        closeRight.hideView()
                    } else {
                        closeLeft.hideView()
                        closeRight.showView()
                    }
                }
            }

            else -> {
                val packageInIap = value as IAPModel?
                if (packageInIap != null) {
                    (fragment.binding as VideoBaseBinding).apply {
                        // An empty yearly price hides the whole year layout and skips setting its
                        // text.
                        if (packageInIap.priceSubscriptionYearly.isEmpty()) {
                            layoutYear.hideView()
                        } else {
                            layoutYear.showView()
                            // Divides valueSubYearly by 1,000,000 and then by 54. For example,
                            // 540,000,000 gives 540.0 and then 10.0, which %,.0f shows as 10, with
                            // grouping and no decimals.
                            val yearPerMonth =
                                (packageInIap.valueSubYearly / 1000000.0) / 54

                            labelThree.text = packageInIap.priceSubscriptionYearly
                            captionThree.text =
                                fragment.getString(R.string.iap_memoize_discount_yearly,packageInIap.savePriceYearly)

                            // Without a currency code, the derived price line is hidden rather
                            // than shown without one.
                            if (packageInIap.priceCurrencyCode.isEmpty()) {
                                priceWeekYear.hideView()
                            } else {
                                priceWeekYear.showView()
                                priceWeekYear.text = "${String.format("%,.0f", yearPerMonth)} ${packageInIap.priceCurrencyCode} ${fragment.getString(R.string.iap_can_whole_monthly)}"
                            }
                        }

                        if (packageInIap.priceSubscriptionWeekly.isEmpty()) {
                            layoutWeek.hideView()
                        } else {
                            // The trial flag only picks the week description text; the week price
                            // itself comes from priceSubscriptionWeekly.
                            if (packageInIap.isHasTrial){
                                descriptionWeek.text = fragment.getString(R.string.iap_three_day_free)
                            }else{
                                descriptionWeek.text = fragment.getString(R.string.iap_continue)
                            }

                            labelOne.text = packageInIap.priceSubscriptionWeekly
                            layoutWeek.showView()
                        }
                    }
                }
            }
        }
    }
}
