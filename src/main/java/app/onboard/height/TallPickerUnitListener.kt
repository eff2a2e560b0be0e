/*
 * Click listener that switches the onboarding height picker's unit: index 0 selects CM and any
 * other index, negatives included, selects FT. The fragment's binding is cast to
 * TallPickerBinding2 on each click, so it must have that type when clicked.
 */
package app.onboard.height

import android.view.View
import app.ui.binding.TallPickerBinding2
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.TallPicker
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_2.Onboard2Fragment

class TallPickerUnitListener(private val fragment: Onboard2Fragment, private val unitIndex :Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(unitIndex){
            0 -> {
                val binding = fragment.binding as TallPickerBinding2
                binding.tallPicker.setUnit(TallPicker.UnitNumber.CM)
            }
            else -> {
                val binding = fragment.binding as TallPickerBinding2
                binding.tallPicker.setUnit(TallPicker.UnitNumber.FT)
            }
        }
    }

}
