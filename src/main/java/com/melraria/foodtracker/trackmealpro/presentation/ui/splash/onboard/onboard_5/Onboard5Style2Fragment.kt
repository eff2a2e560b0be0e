/*
 * Weight-goal onboarding step with a kg picker and an lbs picker, both backed by the parent
 * fragment's OnboardStyle2FragmentVM. The unit buttons set the unit in the view model, and the
 * state block then shows the matching picker and hides the other. Either picker writes weightGoal
 * in kg. setupWeightPickers seeds both pickers from weight and weightGoal, and onDestroyView sends
 * a Destroyed event to the view model.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_5

import android.os.Bundle
import androidx.datastore.preferences.protobuf.j1_2
import androidx.fragment.app.viewModels
import clicks.setClickAction
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.OnboardStyle2FragmentVM
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BaseWeightPickerBinding as FragmentOnboard5Style2Binding
import events.OnboardEvent
import onboarding.BaseOnboardFragment
import units.format
import util.lbToKg
import visibility.hide
import visibility.show

@AndroidEntryPoint
class Onboard5Style2Fragment : BaseOnboardFragment<FragmentOnboard5Style2Binding>(2) {

    /**
     * Scoped to the parent fragment, so this instance lives as long as the parent and is shared
     * with any child that asks for it the same way.
     */
    private val viewModel by viewModels<OnboardStyle2FragmentVM>({ requireParentFragment() })


    override fun setupListeners() {
        with(binding) {
            kg.setClickAction {
                viewModel.setUnit(UnitWeight.METRIC)
            }
            lbs.setClickAction {
                viewModel.setUnit(UnitWeight.IMPERIAL)
            }
            kgPicker.setOnWeightChangedListener {
                viewModel.setWeightGoal(it.toDouble())
            }
            // Both pickers write the same weightGoal in kg: the lbs value is converted back first,
            // while the kg value is stored as is.
            lbsPicker.setOnWeightChangedListener {
                viewModel.setWeightGoal(it.toDouble().lbToKg())
            }
        }
    }

    override fun observeState() {
        j1_2.k(this) {
            // The when covers both UnitWeight cases, and each branch hides one picker and shows
            // the other, so only one is visible at a time.
            when (it.unitWeight) {
                UnitWeight.IMPERIAL -> {
                    binding.kgPicker.hide()
                    binding.lbsPicker.show()
                }
                UnitWeight.METRIC -> {
                    binding.lbsPicker.hide()
                    binding.kgPicker.show()
                }
            }
        }
    }

    override fun setupWeightPickers(savedInstanceState: Bundle?) {
        // Limits are 30 to 500 kg, and the fixed start mark is the current weight.
        with(binding.kgPicker) {
            setMaxWeightKg(500f)
            setMinWeightKg(30f)
            setFixedStartWeightKg(viewModel.weight.value.toFloat())
            setCustomFontResId(R.font.product_sans_regular)
            // With no weight goal yet, the picker opens at the current weight.
            setInitialWeightKg(
                (viewModel.weightGoal.value ?: viewModel.weight.value.toDouble()).toFloat()
            )
        }
        with(binding.lbsPicker) {
            // The lbs picker uses the same kg-named setters, with each value passed through
            // format(). Its listener above treats the numbers it reports as pounds.
            setMaxWeightKg(500.0.format().toFloat())
            setMinWeightKg(30.0.format().toFloat())
            setFixedStartWeightKg(viewModel.weight.value.toDouble().format().toFloat())
            setCustomFontResId(R.font.product_sans_regular)
            setInitialWeightKg(
                (viewModel.weightGoal.value ?: viewModel.weight.value.toDouble()).format().toFloat()
            )
        }
    }

    override fun onDestroyView() {
        // This runs on every view teardown, including cases where the fragment itself stays alive.
        viewModel.onEvent(OnboardEvent.Destroyed)
        super.onDestroyView()
    }
}
