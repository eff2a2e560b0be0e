/*
 * Fragment showing fragment_onboard_6_style_2 through BaseFragment. Its state block is empty, so
 * the screen reacts to no view model data.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_6

import androidx.datastore.preferences.protobuf.j1_2
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.OnboardStyle2FragmentVM
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BaseTwoTextItemBinding as FragmentOnboard6Style2Binding

@AndroidEntryPoint
class Onboard6Style2Fragment : BaseFragment<FragmentOnboard6Style2Binding>(R.layout.fragment_onboard_6_style_2, true) {
    /**
     * viewModels() with no owner scopes this to the fragment itself, so it is a separate instance
     * from the parent-scoped one.
     */
    private val viewModel by viewModels<OnboardStyle2FragmentVM>()

    override fun observeState() {
        j1_2.k(this) {
        }
    }
}
