/*
 * Weight-entry onboarding page with two linked pickers, one in kilograms and one in pounds. Every
 * value sent to UserInfoViewModel is in kilograms, so anything read from the pounds picker goes
 * through UnitConverter.poundsToKg first. Moving either picker records the weight and scrolls the
 * other picker to the matching value. The kg and lbs buttons submit the current picker value as a
 * validation event, and tearing down the view sends the Destroyed event.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_5

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.melraria.foodtracker.trackmealpro.R
import app.ui.helpers.setSafeOnClickListener
import app.ui.binding.BaseWeightPickerBinding as OnboardWeightBinding
import app.ui.lifecycle.launchInLifecycle as collectWhenStarted
import app.addfood.GeneratedFragment
import onboard5.onboardEventCollector
import app.profile.OnboardEvent.Destroyed as CalorieItem
import app.profile.TargetDetail as Diet
import owner.StoreOwnerProducer
import app.profile.UserInfoViewModel
import app.notification2.UnitConverter

class Onboard5Style2Fragment : GeneratedFragment<OnboardWeightBinding>(8) {

    val viewModel: UserInfoViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 14))

    override fun onInitData() {
        with(binding) {
            kg.setSafeOnClickListener {
                viewModel.onDietEvent(Diet.SetValidation(kgPicker.selectedWeightKg.toDouble()))
            }

            lbs.setSafeOnClickListener {
                // Despite the accessor name, lbsPicker holds pounds because its range is set in
                // pounds below, so the value is converted back to kilograms.
                viewModel.onDietEvent(Diet.SetValidation(UnitConverter.poundsToKg(lbsPicker.selectedWeightKg.toDouble())))
            }

            kgPicker.setOnWeightChangedListener {
                viewModel.onDietEvent(Diet.SetWeight(it.selectedWeightKg))
                // Example: settling on 70 kg sends SetWeight(70) and scrolls the pounds picker to
                // kgToPounds(70.0).
                binding.lbsPicker.smoothScrollToWeightKg(
                    UnitConverter.kgToPounds(it.selectedWeightKg.toDouble()).toFloat()
                )
            }
            lbsPicker.setOnWeightChangedListener {
                viewModel.onDietEvent(Diet.SetWeight(UnitConverter.poundsToKg(it.selectedWeightKg.toDouble())))
                kgPicker.smoothScrollToWeightKg(
                    UnitConverter.poundsToKg(
                        it.selectedWeightKg.toDouble()
                    ).toFloat()
                )
            }
        }
    }

    override fun onInitViews() {
        collectWhenStarted {
            onboardEventCollector(viewModel)
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        with(binding.kgPicker) {
            // The limits and the fallback are in kilograms: the range is 30 to 500, and the start
            // falls back to 500 when validationFlow holds no value yet.
            setMaxWeightKg(500.0f)
            setMinWeightKg(30.0f)
            setFixedStartWeightKg(viewModel.weightFlow.value.toFloat())
            setCustomFontResId(R.font.font_lexend_medium)
            setInitialWeightKg(viewModel.validationFlow.value?.toFloat() ?: 500.0f)
        }
        // The second picker shows the same range converted to pounds.
        with(binding.lbsPicker) {
            val maxLbs = UnitConverter.kgToPounds(500.0).toFloat()
            setMaxWeightKg(maxLbs)
            setMinWeightKg(UnitConverter.kgToPounds(30.0).toFloat())
            setFixedStartWeightKg(UnitConverter.kgToPounds(viewModel.weightFlow.value).toFloat())
            setCustomFontResId(R.font.font_lexend_medium)
            setInitialWeightKg(UnitConverter.kgToPounds(viewModel.validationFlow.value ?: 500.0).toFloat())
        }
    }

    override fun onDestroyView() {
        // This reports OnboardEvent.Destroyed, imported as CalorieItem, to the view model each
        // time the view is torn down.
        viewModel.onDietEvent(CalorieItem)
        super.onDestroyView()
    }
}
