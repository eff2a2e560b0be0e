/*
 * Lets the user pick height and weight on five number wheels and writes each choice into the view
 * model shared with the other onboarding pages. The pickers cover centimetres, whole feet, inches,
 * tenths of a kilogram and a pound-based scale. On restore, each picker gets its formatter, range
 * and starting value derived from the model's current height or weight. The derived value is then
 * sent back as an event, and a change listener is attached for later picks. Tapping the icon calls
 * cmToggle with the model and the binding, and unit content is built in the lifecycle scope once
 * the views are set up. All five pickers share the same fonts and colours for normal and selected
 * items.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_2

import app.ui.binding.NumberPickerBinding as FragmentPickerBinding

import app.addfood.GeneratedFragment

import onboard2.KgFormatter
import onboard2.PoundsFormatter
import onboard2.InchesFormatter
import onboard2.KcalFormatter
import onboard2.KjFormatter
import onboard2.KgValueChangedListener
import onboard2.PoundsValueChangedListener
import onboard2.InchesValueChangedListener
import onboard2.KcalValueChangedListener
import onboard2.KjValueChangedListener

import app.notification2.UnitConverter

import app.profile.UserInfoViewModel
import app.profile.ChangeHeightCm
import app.profile.WeightEvent
import app.profile.AgeEvent
import app.profile.BmiEvent
import app.profile.TargetEvent

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.viewModels

import app.ui.helpers.setSafeOnClickListener

import androidx.core.content.res.ResourcesCompat as FontLoader

import app.util.LifecycleScopeUtil
import owner.StoreOwnerProducer

import kotlin.math.roundToInt

class Onboard2Style2Fragment : GeneratedFragment<FragmentPickerBinding>(7) {
    /**
     * The shell's, so values picked here are visible to the other onboarding pages.
     */
    val viewModel: UserInfoViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 9))

    override fun onInitViews() {
        LifecycleScopeUtil.launchInLifecycle(this) {
            // Runs inside the fragment's lifecycle scope, so the content is built only while that
            // scope is active.
            onboardUnitsContent(requireContext(), viewModel)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onInitData() {
        binding.iconView.setSafeOnClickListener {
            cmToggle(viewModel, binding)
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onRestoreState(savedInstanceState: Bundle?) {
        binding.pickerFirst.apply {
            // Height
            formatter = KgFormatter()
            minValue = 50
            maxValue = 300
            // toInt truncates the height, so 175.8 cm shows as 175, while the event below sends
            // the unconverted value back to the model.
            value = viewModel.heightFlow.value.toInt()
            viewModel.onEvent(ChangeHeightCm(viewModel.heightFlow.value))

            typeface = FontLoader.getFont(getContext(), 2131296266)
            setSelectedTypeface(FontLoader.getFont(getContext(), 2131296259))
            textColor = Color.parseColor("#838383")
            selectedTextColor = Color.parseColor("#1A1B1D")

            setOnValueChangedListener(KgValueChangedListener(this@Onboard2Style2Fragment))
        }
        binding.pickerSecond.apply {
            // Height
            formatter = PoundsFormatter()
            // The range is the 50–300 cm span in whole feet. Truncation turns 50 cm (about 1.64
            // ft) into 1 and 300 cm (about 9.84 ft) into 9.
            minValue = UnitConverter.cmToFeet(50.0).toInt()
            maxValue = UnitConverter.cmToFeet(300.0).toInt()
            val feet = UnitConverter.cmToFeet(
                viewModel.heightFlow.value
            ).toInt()
            value = feet
            viewModel.onEvent(WeightEvent(feet))

            typeface = FontLoader.getFont(getContext(), 2131296266)
            setSelectedTypeface(FontLoader.getFont(getContext(), 2131296259))
            textColor = Color.parseColor("#838383")
            selectedTextColor = Color.parseColor("#1A1B1D")

            setOnValueChangedListener(PoundsValueChangedListener(this@Onboard2Style2Fragment))
        }
        binding.pickerThird.apply {
            // Height
            formatter = InchesFormatter()
            minValue = 0
            maxValue = 11
            val toDouble = UnitConverter.cmToFeet(
                viewModel.heightFlow.value
            )
            // The fractional feet are converted to inches and rounded. For example, 175 cm is
            // about 5.741 ft, and 0.741 × 12 = 8.89 rounds to 9, giving 5 ft 9 in. A fraction
            // above 11.5/12 rounds to 12, which the branches below clamp to 11 instead of carrying
            // over into the feet picker.
            val inches = ((toDouble - toDouble.toInt()) * 12).roundToInt()
            value =
                if (inches < 12) {
                    inches
                } else {
                    11
                }

            // The same clamped inch count is sent to the model, so the model matches the wheel.
            viewModel.onEvent(AgeEvent(if (inches < 12) {
                inches
            } else {
                11
            }))

            typeface = FontLoader.getFont(getContext(), 2131296266)
            setSelectedTypeface(FontLoader.getFont(getContext(), 2131296259))
            textColor = Color.parseColor("#838383")
            selectedTextColor = Color.parseColor("#1A1B1D")

            setOnValueChangedListener(InchesValueChangedListener(this@Onboard2Style2Fragment))
        }
        binding.pickerFourth.apply {
            // Weight, in tenths
            formatter = KcalFormatter()
            // Weight is held in tenths of a kilogram: 30.0 to 500.0 kg becomes 300 to 5000, and
            // 72.5 kg sits at 725.
            minValue = 30 * 10
            maxValue = 500 * 10
            value = (viewModel.weightFlow.value * 10).toInt()
            viewModel.onEvent(BmiEvent(viewModel.weightFlow.value))

            typeface = FontLoader.getFont(getContext(), 2131296266)
            setSelectedTypeface(FontLoader.getFont(getContext(), 2131296259))
            textColor = Color.parseColor("#838383")
            selectedTextColor = Color.parseColor("#1A1B1D")

            setOnValueChangedListener(KcalValueChangedListener(this@Onboard2Style2Fragment))
        }
        binding.pickerFifth.apply {
            // Weight, in tenths
            formatter = KjFormatter()
            // The bounds are 300 and 5000 passed through kgToPounds, which gives about 661 and
            // 11023. The value is pounds times 10, so 72.5 kg (about 159.8 lb) is held as 1598.
            minValue = UnitConverter.kgToPounds(300.0).toInt()
            maxValue = UnitConverter.kgToPounds(5000.0).toInt()
            value = (UnitConverter.kgToPounds(viewModel.weightFlow.value) * 10).toInt()
            // The event carries pounds at full precision rather than the truncated tenths value
            // set on the wheel.
            viewModel.onEvent(TargetEvent(UnitConverter.kgToPounds(viewModel.weightFlow.value)))

            typeface = FontLoader.getFont(getContext(), 2131296266)
            setSelectedTypeface(FontLoader.getFont(getContext(), 2131296259))
            textColor = Color.parseColor("#838383")
            selectedTextColor = Color.parseColor("#1A1B1D")

            setOnValueChangedListener(KjValueChangedListener(this@Onboard2Style2Fragment))
        }
    }
}
