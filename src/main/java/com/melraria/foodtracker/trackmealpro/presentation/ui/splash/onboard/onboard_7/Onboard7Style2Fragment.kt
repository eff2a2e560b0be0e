/*
 * Shows a slider preset from the activity-scoped onboarding view model's detailKgPerWeek and
 * passes slider changes to an OnboardListener built from this fragment.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_7

import android.os.Bundle
import androidx.datastore.preferences.protobuf.k
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.OnboardStyle2FragmentVM
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SliderBaseBinding as FragmentOnboard7Style2Binding
import onboard.OnboardListener
import kotlin.math.absoluteValue

@AndroidEntryPoint
class Onboard7Style2Fragment :
    BaseFragment<FragmentOnboard7Style2Binding>(R.layout.fragment_onboard_7_style_2, true) {
    private val viewModel by viewModels<OnboardStyle2FragmentVM>({ requireActivity() })

    override fun initViews(savedInstanceState: Bundle?) {
        // The slider holds kg per week multiplied by ten
        val kgPerWeek = (viewModel.detailKgPerWeek.value ?: 0.1).absoluteValue
        // The value is truncated, not rounded. For example, 0.5 gives 5.0 and 0.25 gives 2.0.
        val value = (kgPerWeek * 10).toInt().toFloat()
        // Results outside 1..10 leave the slider at its layout default. For example, 0.05 gives 0
        // and 1.5 gives 15.
        if (value.toDouble() in 1.0..10.0) {
            binding.slider.value = value
        }
    }

    override fun addListeners() {
        binding.slider.addOnChangeListener(OnboardListener(this))
    }

    override fun observeState() {
        k {

        }
    }

}
