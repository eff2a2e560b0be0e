package onboard2

import app.profile.ChangeHeightCm
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_2.Onboard2Style2Fragment
import com.shawnlin.numberpicker.NumberPicker

/**
 * Scrolling the centimetres picker on the height and weight page sends the height in cm to the
 * view model, as the page does with the picker's first value.
 */
class KgValueChangedListener(private val fragment: Onboard2Style2Fragment) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        fragment.viewModel.onEvent(ChangeHeightCm(newVal.toDouble()))
    }
}
