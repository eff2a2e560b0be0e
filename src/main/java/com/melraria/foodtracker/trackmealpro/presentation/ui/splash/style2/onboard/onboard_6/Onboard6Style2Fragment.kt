package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_6

import androidx.fragment.app.viewModels
import app.addfood.viewmodel.BindingFragment
import com.melraria.foodtracker.trackmealpro.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BaseTwoTextItemBinding as FragmentOnboard6Style2Binding
import app.ui.helpers.collectWhenStarted
import onboard6.onboard6CollectFlow
import app.profile.UserInfoViewModel

@AndroidEntryPoint
class Onboard6Style2Fragment : BindingFragment<FragmentOnboard6Style2Binding>(
    R.layout.fragment_onboard_6_style_2, true
) {

    /**
     * viewModels() scopes this instance to the fragment, so it is not shared with the other
     * onboarding screens.
     */
    private val viewModel: UserInfoViewModel by viewModels()

    override fun onInitViews() {
        collectWhenStarted {
            onboard6CollectFlow(viewModel)
        }
    }

}
