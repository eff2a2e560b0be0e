/*
 * First onboarding page, which forwards taps on the year layout and the male, female and
 * gender-info views to the OnboardViewModel shared with the host. Its isMale flow sets which
 * gender view is selected.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_1

import androidx.fragment.app.viewModels

import base.BaseFragment

import com.facebook.appevents.i_2

import app.ui.binding.LinearGroupBindingBase as FragmentOnboard1Binding

import app.ui.helpers.setSafeOnClickListener

import onboard.OnboardViewModel

class Onboard1Fragment : BaseFragment<FragmentOnboard1Binding>(2) {

    // Shared with the hosting onboarding screen
    val viewModel: OnboardViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    override fun setupViews() {
        with(binding) {
            layoutYear.setSafeOnClickListener { viewModel.showYearPicker() }
            male.setSafeOnClickListener { viewModel.selectMale() }
            female.setSafeOnClickListener { viewModel.selectFemale() }
            genderInfo.setSafeOnClickListener { viewModel.showGenderInfo() }
        }
    }

    override fun observeState() {
        i_2.o(this) {
            viewModel.isMale.collect { isMale ->
                binding.male.isSelected = isMale
                // The two views are mutually exclusive: true selects only male, false selects only
                // female.
                binding.female.isSelected = !isMale
            }
        }
    }
}
