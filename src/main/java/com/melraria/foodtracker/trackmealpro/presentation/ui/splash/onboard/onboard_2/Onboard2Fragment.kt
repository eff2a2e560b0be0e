/*
 * Second onboarding page, for height, which seeds the tall picker once from the last stored height
 * and unit. The cm and ft buttons set the unit in the shared OnboardViewModel, and its tallMode
 * flow marks the matching button selected. Unit taps change only the view model and buttons, not
 * the picker built here.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_2

import android.os.Bundle

import androidx.fragment.app.viewModels

import base.BaseFragment

import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.TallPicker
import com.facebook.appevents.i_2
import com.orhanobut.hawk.Hawk

import app.ui.binding.TallPickerBinding2 as FragmentOnboard2Binding

import app.ui.helpers.setSafeOnClickListener

import onboard.OnboardViewModel

class Onboard2Fragment : BaseFragment<FragmentOnboard2Binding>(3) {

    // Shared with the hosting onboarding screen
    private val viewModel: OnboardViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    override fun setupViews() {
        with(binding) {
            cm.setSafeOnClickListener { viewModel.setTallMode(TallMode.CM) }
            ft.setSafeOnClickListener { viewModel.setTallMode(TallMode.FT) }
        }
    }

    override fun observeState() {
        i_2.o(this) {
            viewModel.tallMode.collect { mode ->
                binding.cm.isSelected = mode == TallMode.CM
                binding.ft.isSelected = mode == TallMode.FT
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            // With nothing stored, the picker starts at "165" in CM, because the mode default is
            // CM.value.
            val tall: String = Hawk.get("TALL_RECENT_2", "165")
            val modeValue: Int = Hawk.get("TALL_MODE_RECENT", TallMode.CM.value)
            // The when has no else branch, so each TallMode value must map to a picker unit.
            val unit = when (TallMode.get(modeValue)) {
                TallMode.CM -> TallPicker.UnitNumber.CM
                TallMode.FT -> TallPicker.UnitNumber.FT
            }
            tallPick.create(tall, unit)
        }
    }
}
