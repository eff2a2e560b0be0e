/*
 * Third onboarding page, for weight, which seeds the weight picker once from the last stored
 * weight and unit. The kg and lbs buttons set the unit in the shared OnboardViewModel, and its
 * weightMode flow marks the matching button selected. Unit taps update only the view model and
 * buttons, not the picker built in initView.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_3

import android.os.Bundle

import androidx.fragment.app.viewModels

import base.BaseFragment

import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.WeightPicker
import com.facebook.appevents.i_2
import com.orhanobut.hawk.Hawk

import app.ui.binding.WeightPickerBaseBinding as FragmentOnboard3Binding

import app.ui.helpers.setSafeOnClickListener

import onboard.OnboardViewModel

class Onboard3Fragment : BaseFragment<FragmentOnboard3Binding>(4) {

    // Shared with the hosting onboarding screen
    private val viewModel: OnboardViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    override fun setupViews() {
        with(binding) {
            kg.setSafeOnClickListener { viewModel.setWeightMode(WeightMode.KG) }
            lbs.setSafeOnClickListener { viewModel.setWeightMode(WeightMode.LBS) }
        }
    }

    override fun observeState() {
        i_2.o(this) {
            viewModel.weightMode.collect { mode ->
                binding.kg.isSelected = mode == WeightMode.KG
                binding.lbs.isSelected = mode == WeightMode.LBS
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            // Weight is stored as a String. With nothing saved, the picker starts at "54" in KG,
            // because the mode default is KG.value.
            val weight: String = Hawk.get("WEIGHT_RECENT_2", "54")
            val modeValue: Int = Hawk.get("WEIGHT_MODE_RECENT", WeightMode.KG.value)
            // The when has no else branch, so every WeightMode value needs a matching picker unit
            // here.
            val unit = when (WeightMode.get(modeValue)) {
                WeightMode.KG -> WeightPicker.UnitNumber.KG
                WeightMode.LBS -> WeightPicker.UnitNumber.LBS
            }
            weightPick.create(weight, unit)
        }
    }
}
