/*
 * Turns slider moves on an onboarding screen into ChangeDetailKgPerWeek events handled by the
 * fragment's view model in viewModelScope.
 */
package app.onboard6

import androidx.lifecycle.viewModelScope
import app.profile.ChangeDetailKgPerWeek
import com.google.android.material.slider.Slider as Slider2
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_7.Onboard7Style2Fragment
import kotlinx.coroutines.launch

class OnboardSliderListener(val fragment: Onboard7Style2Fragment) : Slider2.OnChangeListener {
    /**
     * fromUser is ignored, so changes set in code also send events.
     */
    override fun onValueChange(slider: Slider2, value: Float, fromUser: Boolean) = onSliderChanged(slider, value)

    fun onSliderChanged(slider: Slider2, value: Float) {
        val viewModel = fragment.viewModel
        // A slider value of 5 becomes 0.5.
        val event = ChangeDetailKgPerWeek(0.1 * value)
        viewModel.viewModelScope.launch {
            viewModel.handleEvent(event)
        }
    }
}
