/*
 * Click listener that sets the onboarding fragment's weight picker to kilograms or pounds,
 * according to the index fixed at construction.
 */
package app.ui.picker

import android.view.View
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.WeightPicker
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_3.Onboard3Fragment

class UnitClickListener(private val fragment: Onboard3Fragment, private val unitIndex: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Index 0 selects KG, and every other index, negatives included, selects LBS.
        when (unitIndex) {
            0 -> {
                fragment.binding.weightPicker.setUnit(WeightPicker.UnitNumber.KG)
            }
            else -> {
                fragment.binding.weightPicker.setUnit(WeightPicker.UnitNumber.LBS)
            }
        }
    }
}
