package onboard2

import app.profile.TargetEvent
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_2.Onboard2Style2Fragment
import com.shawnlin.numberpicker.NumberPicker

/**
 * Scrolling the pounds picker (tenths) on the height and weight page sends the weight in lb to the
 * view model, as the page does with the picker's first value.
 */
class KjValueChangedListener(private val fragment: Onboard2Style2Fragment) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        fragment.viewModel.onEvent(TargetEvent(newVal / 10.0))
    }
}
