/*
 * Onboarding fragment built from its style-2 layout with ads enabled, holding an
 * OnboardStyle2FragmentVM scoped to this fragment through viewModels().
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_12

import androidx.datastore.preferences.protobuf.j1_2
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.OnboardStyle2FragmentVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Onboard12Style2Fragment :
    BaseFragment(R.layout.fragment_onboard_12_style_2, adsEnable = true) {

    private val viewModel: OnboardStyle2FragmentVM by viewModels()

    override fun observeViewModelState() {
        // Passes this fragment and a block that collects viewModel.state to j1_2.k.
        j1_2.k(this) {
            viewModel.state.collect {
            }
        }
    }

}
