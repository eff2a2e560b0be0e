/*
 * Updates a paywall fragment's bound views as its flows emit, with one collector per flow and
 * branchIndex choosing how the value is cast and handled. Branch 0 restyles the two plan cards for
 * the selected plan, and branch 1 reacts to premium status. Branch 2 applies config defaults and
 * exit-image placement, and any other index fills in prices. Each branch reaches its views by
 * casting fragment.binding to VideoCardBaseBinding, so the fragment must hold that binding
 * whenever values arrive.
 */
package app.iap.listeners

import android.graphics.Color
import app.ui.binding.VideoCardBaseBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWY2Fragment
import com.core.adslib.sdk.iap.flow.FlowConfig
import com.core.adslib.sdk.iap.inapp.model.IAPModel
import com.core.adslib.sdk.iap.inapp.model.IAPResponse
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType
import kotlinx.coroutines.flow.FlowCollector

// branchIndex selects which of the fragment's flows this collector handles.
class IapUiCollector (
    val fragment: IapPacketWY2Fragment,
    val branchIndex: Int
) : FlowCollector<Any?> {

    /**
     * Views are changed directly here, so the flow must be collected on the Android main thread.
     */
    override suspend fun emit(value: Any?) {
        // This is read on every emission, but only branch 2 uses it.
        val flow = fragment.selectedPlan
        when (branchIndex) {
            0 -> {
                // A value of another type throws ClassCastException, so each branchIndex must be
                // paired with a flow of the matching type; null or any plan other than YEAR and
                // WEEK leaves the views unchanged.
                val selectedPlan = value as SubscriptionType?
                if (selectedPlan == SubscriptionType.YEAR) {
                    (fragment.binding as VideoCardBaseBinding).imageThree.setImageResource(R.drawable.icon_radio_checked)
                    // With yearly selected, titleTwo replaces titleOne, cardTertiary and
                    // captionTwo take the selected style, and cardQuaternary and captionThree take
                    // the unselected one.
                    val titleOne = (fragment.binding as VideoCardBaseBinding).titleOne
                    hideView(titleOne)
                    val titleTwo = (fragment.binding as VideoCardBaseBinding).titleTwo
                    showView(titleTwo)
                    val cardTertiary = (fragment.binding as VideoCardBaseBinding).cardTertiary
                    cardTertiary.setCardBackgroundColor(Color.parseColor("#EEFAF0"))
                    cardTertiary.setStrokeColor(Color.parseColor("#267E33"))
                    val captionTwo = (fragment.binding as VideoCardBaseBinding).captionTwo
                    captionTwo.setBackgroundResource(R.drawable.bg_b1)
                    captionTwo.setTextColor(Color.parseColor("#FFFFFF"))
                    val cardQuaternary = (fragment.binding as VideoCardBaseBinding).cardQuaternary
                    cardQuaternary.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                    cardQuaternary.setStrokeColor(Color.parseColor("#EDEDED"))
                    (fragment.binding as VideoCardBaseBinding).captionThree.setBackgroundResource(R.drawable.bg_b2)
                    (fragment.binding as VideoCardBaseBinding).captionThree.setTextColor(
                        Color.parseColor(
                            "#AEAEAE"
                        )
                    )
                } else if (selectedPlan == SubscriptionType.WEEK) {
                    (fragment.binding as VideoCardBaseBinding).imageThree.setImageResource(R.drawable.icon_radio_unchecked)
                    // This mirrors the YEAR case with the two cards and captions swapped and the
                    // radio image unchecked.
                    val titleOne = (fragment.binding as VideoCardBaseBinding).titleOne
                    showView(titleOne)
                    val titleTwo = (fragment.binding as VideoCardBaseBinding).titleTwo
                    hideView(titleTwo)
                    val cardQuaternary = (fragment.binding as VideoCardBaseBinding).cardQuaternary
                    cardQuaternary.setCardBackgroundColor(Color.parseColor("#EEFAF0"))
                    cardQuaternary.setStrokeColor(Color.parseColor("#267E33"))
                    val captionThree = (fragment.binding as VideoCardBaseBinding).captionThree
                    captionThree.setBackgroundResource(R.drawable.bg_b1)
                    captionThree.setTextColor(Color.parseColor("#FFFFFF"))
                    val cardTertiary = (fragment.binding as VideoCardBaseBinding).cardTertiary
                    cardTertiary.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                    cardTertiary.setStrokeColor(Color.parseColor("#EDEDED"))
                    (fragment.binding as VideoCardBaseBinding).captionTwo.setBackgroundResource(R.drawable.bg_b2)
                    (fragment.binding as VideoCardBaseBinding).captionTwo.setTextColor(
                        Color.parseColor(
                            "#AEAEAE"
                        )
                    )
                }
            }

            1 -> {
                // A null response is ignored.
                val premiumStatus = value as IAPResponse?
                premiumStatus?.also { response ->
                    if (fragment.checkPending) {
                        // The flag is cleared before the check, so only the first response after
                        // checkPending is set can navigate.
                        fragment.checkPending = false
                        // Navigation happens only when the purchase is not active; an active
                        // response just consumes the flag.
                        if (!response.active) {
                            fragment.goToScreen(R.id.action_to_transaction)
                        }
                    }
                }
            }

            2 -> {
                // A null config or a missing field counts as 0 in both checks below.
                val config = value as FlowConfig?
                if (flow.value == null) {
                    flow.value =
                        if ((config?.iapConfig?.iap_cta_effect_btn ?: 0) != 3) SubscriptionType.WEEK else SubscriptionType.YEAR
                }
                // Only iap_exit_position 1 shows imageOne; every other value shows imageTwo
                // instead.
                if ((config?.iapConfig?.iap_exit_position ?: 0) != 1) {
                    val imageOne = (fragment.binding as VideoCardBaseBinding).imageOne
                    hideView(imageOne)
                    val imageTwo = (fragment.binding as VideoCardBaseBinding).imageTwo
                    showView(imageTwo)
                } else {
                    val imageOne = (fragment.binding as VideoCardBaseBinding).imageOne
                    showView(imageOne)
                    val imageTwo = (fragment.binding as VideoCardBaseBinding).imageTwo
                    hideView(imageTwo)
                }
            }

            else -> {
                // Any index other than 0, 1 and 2 lands here; a null model changes nothing.
                val iap = value as IAPModel?
                iap?.also { model ->
                    if (model.priceSubscriptionYearly.isNotEmpty()) {
                        val frameThree = (fragment.binding as VideoCardBaseBinding).frameThree
                        showView(frameThree)
                        // For example, a valueSubYearly of 108,000,000 gives 108,000,000 / 1E6 =
                        // 108.0, then 108.0 / 54 = 2.0.
                        val monthlyImp = model.valueSubYearly / 1E6 / 54
                        (fragment.binding as VideoCardBaseBinding).labelThree.text =
                            model.priceSubscriptionYearly
                        (fragment.binding as VideoCardBaseBinding).captionTwo.text =
                            fragment.getString(R.string.title_saved_month, model.savePriceYearly)
                        // Without a currency code the per-month label is hidden rather than shown
                        // with a bare number.
                        if (model.priceCurrencyCode.isNotEmpty()) {
                            val labelTwo = (fragment.binding as VideoCardBaseBinding).labelTwo
                            showView(labelTwo)

                            // The %,.0f format rounds to a whole number with locale grouping, so
                            // 1234.6 becomes 1,235 in a US locale, and then the currency code and
                            // the month string are appended.
                            val formattedImp =
                                String.format("%,.0f", monthlyImp) + " " + model.priceCurrencyCode + " " + fragment.getString(
                                    R.string.title_month
                                )
                            (fragment.binding as VideoCardBaseBinding).labelTwo.text = formattedImp
                        } else {
                            val labelTwo = (fragment.binding as VideoCardBaseBinding).labelTwo
                            hideView(labelTwo)
                        }
                    } else {
                        val frameThree = (fragment.binding as VideoCardBaseBinding).frameThree
                        hideView(frameThree)
                    }
                    // An empty weekly price hides frameTwo; otherwise labelOne gets the weekly
                    // price and frameTwo is shown.
                    if (model.priceSubscriptionWeekly.isNotEmpty()) {
                        // The trial flag decides both cardSecondary's visibility and which string
                        // titleOne shows.
                        if (model.isHasTrial) {
                            val cardSecondary = (fragment.binding as VideoCardBaseBinding).cardSecondary
                            showView(cardSecondary)
                            (fragment.binding as VideoCardBaseBinding).titleOne.text = fragment.getString(R.string.title_start_now)
                        } else {
                            val cardSecondary = (fragment.binding as VideoCardBaseBinding).cardSecondary
                            hideView(cardSecondary)
                            (fragment.binding as VideoCardBaseBinding).titleOne.text = fragment.getString(2132017283)
                        }

                        (fragment.binding as VideoCardBaseBinding).labelOne.text =
                            model.priceSubscriptionWeekly
                        val frameTwo = (fragment.binding as VideoCardBaseBinding).frameTwo
                        showView(frameTwo)
                    } else {
                        val frameTwo = (fragment.binding as VideoCardBaseBinding).frameTwo
                        hideView(frameTwo)
                    }
                }
            }
        }
    }
}
