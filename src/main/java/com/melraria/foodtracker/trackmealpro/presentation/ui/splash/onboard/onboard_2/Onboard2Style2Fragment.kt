/*
 * Onboarding page where the user sets height and weight with number pickers, in either metric or
 * imperial units. Starting values come from the view model shared with the parent fragment, and
 * changes are pushed back to it as events. initViews sets each picker's range, starting value and
 * styling, then sends the matching event, so the view model holds both unit forms from the start.
 * Clicking switchUnit changes which picker group is visible and recomputes the pickers from the
 * view model's tall and weight, which serve as the common source for both unit systems. Value
 * changes go to listener objects that receive this fragment.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_2

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.datastore.preferences.protobuf.j1_2
import androidx.fragment.app.viewModels
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.OnboardStyle2FragmentVM
import common.BaseStyle2Fragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.Onboard2Style2Binding
import event.InchesChanged
import event.TallChanged
import event.TotalInchesChanged
import event.WeightChanged
import event.WeightPoundsChanged
import extensions.onViewClick
import kotlin.math.roundToInt
import picker.CmChangeListener
import picker.CmFormatter
import picker.InchesChangeListener
import picker.InchesFormatter
import picker.PoundsChangeListener
import picker.PoundsFormatter
import picker.RemainderFormatter
import picker.TotalInchesChangeListener
import picker.WeightChangeListener
import picker.WeightFormatter
import units.FloatFormatter
import util.RoundingUtil

@AndroidEntryPoint
class Onboard2Style2Fragment : BaseStyle2Fragment<Onboard2Style2Binding>(Onboard2Style2Binding::inflate) {
    /**
     * Scoped to the parent fragment, so every page using this owner shares one view model
     * instance. requireParentFragment throws IllegalStateException if this fragment is not nested
     * inside another fragment.
     */
    val viewModelDelegate: Lazy<OnboardStyle2FragmentVM> = viewModels(ownerProducer = { requireParentFragment() })

    val viewModel: OnboardStyle2FragmentVM get() = viewModelDelegate.value


    override fun setupListeners() {
        binding.apply {
            switchUnit.onViewClick {
                // The selected state acts as the unit flag: selected hides switchCm and shows
                // cmtdWrapper, and unselected does the reverse.
                switchUnit.isSelected = !switchUnit.isSelected
                when (switchUnit.isSelected) {
                    true -> {
                        switchCm.isVisible = false
                        cmtdWrapper.isVisible = true

                        // pickerFt holds total inches truncated, not feet. For a converted height
                        // of 70.6 it gets 70, and pickerIn gets 70 % 12 = 10. This path truncates
                        // before taking the remainder, while initViews rounds the fractional
                        // remainder, so the two paths can differ by one inch.
                        pickerFt.value = FloatFormatter.cmToInches(viewModel.tall.value).toInt()
                        pickerIn.value = FloatFormatter.cmToInches(viewModel.tall.value).toInt() % 12
                        // Both imperial height values are sent, the remainder first, so the view
                        // model matches the pickers that were just set.
                        viewModel.onEvent(
                            InchesChanged(
                                pickerIn.value
                            )
                        )
                        viewModel.onEvent(
                            TotalInchesChanged(
                                pickerFt.value
                            )
                        )
                        // Weight pickers work in tenths, so 72.45 kg becomes 724. Pounds are
                        // converted from the unscaled kilograms first and then scaled the same
                        // way.
                        pickerKg.value = (viewModel.weight.value * 10).toInt()
                        pickerLb.value = (FloatFormatter.kgToPounds(viewModel.weight.value) * 10).toInt()
                        viewModel.onEvent(
                            WeightPoundsChanged(
                                FloatFormatter.kgToPounds(
                                    viewModel.weight.value
                                )
                            )
                        )
                        viewModel.onEvent(
                            WeightChanged(
                                viewModel.weight.value
                            )
                        )
                    }

                    false -> {
                        switchCm.isVisible = true
                        cmtdWrapper.isVisible = false
                        // The picker value is truncated, so 175.8 becomes 175, but TallChanged
                        // carries the unrounded height, so the view model keeps the fraction.
                        pickerCm.value = viewModel.tall.value.toInt()
                        pickerKg.value = (viewModel.weight.value * 10).toInt()
                        viewModel.onEvent(
                            TallChanged(
                                viewModel.tall.value
                            )
                        )
                        viewModel.onEvent(
                            WeightChanged(
                                viewModel.weight.value
                            )
                        )

                    }
                }
            }
        }
    }

    override fun observeState() {
        j1_2.k(this@Onboard2Style2Fragment) {

        }
    }

    /**
     * In each block, value is assigned before the change listener is attached, and the matching
     * event is sent directly so the view model gets the starting value.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        binding.apply {
            pickerCm.apply {
                setFormatter(CmFormatter())
                minValue = 50
                maxValue = 300
                value = viewModel.tall.value.toInt()
                viewModel.onEvent(TallChanged(viewModel.tall.value))
                typeface = ResourcesCompat.getFont(context, R.font.product_sans_regular)
                selectedTypeface = ResourcesCompat.getFont(context, R.font.product_sans_bold)
                setTextColor(Color.parseColor("#838383"))
                setSelectedTextColor(Color.parseColor("#1A1B1D"))
                setOnValueChangedListener(CmChangeListener(this@Onboard2Style2Fragment))
            }

            pickerFt.apply {
                setFormatter(InchesFormatter())
                // The bounds use the same conversion and truncation as the value, so the range is
                // the total-inch equivalent of 50 to 300 cm.
                minValue = FloatFormatter.cmToInches(50.0).toInt()
                maxValue = FloatFormatter.cmToInches(300.0).toInt()
                val totalInches = FloatFormatter.cmToInches(viewModel.tall.value).toInt()
                value = totalInches
                viewModel.onEvent(TotalInchesChanged(totalInches))
                typeface = ResourcesCompat.getFont(context, R.font.product_sans_regular)
                selectedTypeface = ResourcesCompat.getFont(context, R.font.product_sans_bold)
                setTextColor(Color.parseColor("#838383"))
                setSelectedTextColor(Color.parseColor("#1A1B1D"))
                setOnValueChangedListener(TotalInchesChangeListener(this@Onboard2Style2Fragment))
            }

            pickerIn.apply {
                setFormatter(RemainderFormatter())
                minValue = 0
                maxValue = 11
                val totalInches = FloatFormatter.cmToInches(viewModel.tall.value)
                // Inches left over after the whole feet, capped at 11
                val inches = (RoundingUtil.roundToInt(totalInches % 12)).let {
                    // Rounding the remainder can reach 12, which is above maxValue.
                    // For example, 11.64 rounds to 12 and is held at 11.
                    if (it < 12) it else 11
                }
                Log.d("valueIn", "tall: ${viewModel.tall.value}")
                Log.d("valueIn", "ft: $totalInches")
                value = inches
                viewModel.onEvent(InchesChanged(inches))
                typeface = ResourcesCompat.getFont(context, R.font.product_sans_regular)
                selectedTypeface = ResourcesCompat.getFont(context, R.font.product_sans_bold)
                setTextColor(Color.parseColor("#838383"))
                setSelectedTextColor(Color.parseColor("#1A1B1D"))
                setOnValueChangedListener(InchesChangeListener(this@Onboard2Style2Fragment))
            }

            pickerKg.apply {
                setFormatter(WeightFormatter())
                // In tenths, 300 to 5000 means 30.0 to 500.0 kg.
                minValue = 300
                maxValue = 5000
                value = (viewModel.weight.value * 10).toInt()
                viewModel.onEvent(WeightChanged(viewModel.weight.value))
                typeface = ResourcesCompat.getFont(context, R.font.product_sans_regular)
                selectedTypeface = ResourcesCompat.getFont(context, R.font.product_sans_bold)
                setTextColor(Color.parseColor("#838383"))
                setSelectedTextColor(Color.parseColor("#1A1B1D"))
                setOnValueChangedListener(WeightChangeListener(this@Onboard2Style2Fragment))
            }

            pickerLb.apply {
                setFormatter(PoundsFormatter())
                // The kilogram limits are converted while still in tenths, so the pound bounds are
                // on the same tenths scale as value below.
                val minPounds = FloatFormatter.kgToPounds(300.0)
                val maxPounds = FloatFormatter.kgToPounds(5000.0)
                minValue = minPounds.toInt()
                maxValue = maxPounds.toInt()
                value = (FloatFormatter.kgToPounds(viewModel.weight.value) * 10).toInt()
                // The event carries the unscaled pound value, not the picker's tenths.
                viewModel.onEvent(WeightPoundsChanged(FloatFormatter.kgToPounds(viewModel.weight.value)))
                typeface = ResourcesCompat.getFont(context, R.font.product_sans_regular)
                selectedTypeface = ResourcesCompat.getFont(context, R.font.product_sans_bold)
                setTextColor(Color.parseColor("#838383"))
                setSelectedTextColor(Color.parseColor("#1A1B1D"))
                setOnValueChangedListener(PoundsChangeListener(this@Onboard2Style2Fragment))
            }

        }
    }
}
