/*
 * Restyles the onboarding fragment's unit toggle whenever a UnitMode is emitted, and swaps which
 * height and weight pickers are visible. Every view change goes through the fragment's binding,
 * which is read afresh on each emission.
 */
package app.onboard.units

import android.graphics.Color
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_2.Onboard2Style2Fragment
import kotlinx.coroutines.flow.FlowCollector

class OnboardUnitModeCollector(
    private val fragment: Onboard2Style2Fragment
) : FlowCollector<UnitMode> {

    /**
     * Each emission resets the icon, both label colors and every picker's visibility, so the view
     * state depends only on the latest mode.
     */
    override suspend fun emit(value: UnitMode) {
        val isImperial = value is UnitMode.Imperial

        fragment.binding.iconView.setImageResource(
            if (isImperial) R.drawable.ic_toggle_on_imperial
            else R.drawable.ic_toggle_off
        )

        // The first label gets the highlight color for Imperial and the second for Metric. The
        // other label gets the muted color.
        fragment.binding.labelFirst.setTextColor(
            if (isImperial) Color.parseColor("#1A1B1D")
            else Color.parseColor("#AEAEAE")
        )
        fragment.binding.labelSecond.setTextColor(
            if (value is UnitMode.Metric) Color.parseColor("#1A1B1D")
            else Color.parseColor("#AEAEAE")
        )

        // Imperial shows feet/inches and pounds; metric shows centimetres and kilograms
        when (value) {
            // Imperial height uses two pickers (feet plus inches) while metric uses one, so three
            // height layouts toggle together.
            UnitMode.Imperial -> {
                fragment.binding.layoutPickerHeightCm.hideView()
                fragment.binding.layoutPickerHeightFt.showView()
                fragment.binding.layoutPickerHeightIn.showView()
                fragment.binding.numberPickerWeightKg.hideView()
                fragment.binding.numberPickerWeightLb.showView()
            }
            UnitMode.Metric -> {
                fragment.binding.layoutPickerHeightCm.showView()
                fragment.binding.layoutPickerHeightFt.hideView()
                fragment.binding.layoutPickerHeightIn.hideView()
                fragment.binding.numberPickerWeightKg.showView()
                fragment.binding.numberPickerWeightLb.hideView()
            }
        }
    }
}
