package onboard2

import app.profile.BmiEvent
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_2.Onboard2Style2Fragment
import com.shawnlin.numberpicker.NumberPicker

/**
 * Scrolling the kilograms picker (tenths) on the height and weight page sends the weight in kg to
 * the view model, as the page does with the picker's first value.
 */
class KcalValueChangedListener(private val fragment: Onboard2Style2Fragment) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        fragment.viewModel.onEvent(BmiEvent(newVal / 10.0))
    }
}
