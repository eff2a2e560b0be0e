package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_2

import android.content.Context
import app.profile.KgSelected
import app.profile.LbsSelected
import app.profile.UserInfoViewModel
import app.ui.binding.NumberPickerBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode

/**
 * Shows the height and weight pickers of the unit in use: centimetres and kilograms, or feet,
 * inches and pounds, with the unit names as the two labels. Runs until the page's scope ends.
 */
suspend fun Onboard2Style2Fragment.onboardUnitsContent(context: Context, viewModel: UserInfoViewModel) {
    viewModel.unitMode.collect { unitMode ->
        with(binding) {
            if (unitMode == UnitMode.Metric) {
                pickerFirst.showView(); pickerSecond.hideView(); pickerThird.hideView()
                pickerFourth.showView(); pickerFifth.hideView()
                labelFirst.text = "cm"
                labelSecond.text = "kg"
            } else {
                pickerFirst.hideView(); pickerSecond.showView(); pickerThird.showView()
                pickerFourth.hideView(); pickerFifth.showView()
                labelFirst.text = "ft / in"
                labelSecond.text = "lb"
            }
        }
    }
}

/** Switches the page between metric and imperial units. */
fun cmToggle(viewModel: UserInfoViewModel, binding: NumberPickerBinding) {
    viewModel.onDietEvent(if (viewModel.unitMode.value == UnitMode.Metric) LbsSelected else KgSelected)
}
