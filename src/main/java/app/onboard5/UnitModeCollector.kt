/*
 * Collects a flow of UnitMode values and restyles the onboarding fragment's weight controls on
 * each emission: Metric activates the kilogram label and picker, Imperial the pound ones.
 */
package app.onboard5

import android.graphics.Color
import app.ui.helpers.disableView
import app.ui.helpers.enableView
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_5.Onboard5Style2Fragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads fragment.binding on every emit, so the fragment's view binding must exist for as long as
 * collection runs.
 */
class UnitModeCollector(val fragment: Onboard5Style2Fragment) : FlowCollector<UnitMode> {

  override suspend fun emit(value: UnitMode) {
    val binding = fragment.binding
    // The selected unit gets the highlighted background and light text, the other one the plain style.
    when (value) {
      // The selected label is disabled and the other enabled. Each branch sets both labels and
      // both pickers, so the previous mode's styling is always overwritten.
      UnitMode.Metric -> {
        binding.textKg.disableView()
        binding.textKg.setBackgroundResource(2131231348)
        binding.textKg.setTextColor(Color.parseColor("#FEFEFE"))

        binding.textLb.enableView()
        binding.textLb.setBackgroundResource(2131231347)
        binding.textLb.setTextColor(Color.parseColor("#838383"))

        binding.weightPickerKg.showView()
        binding.weightPickerLb.hideView()
      }

      UnitMode.Imperial -> {
        binding.textKg.enableView()
        binding.textKg.setBackgroundResource(2131231347)
        binding.textKg.setTextColor(Color.parseColor("#838383"))

        binding.textLb.disableView()
        binding.textLb.setBackgroundResource(2131231348)
        binding.textLb.setTextColor(Color.parseColor("#FEFEFE"))

        binding.weightPickerKg.hideView()
        binding.weightPickerLb.showView()
      }
    }
  }
}
