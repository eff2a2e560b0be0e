/*
 * Onboarding page whose only behaviour is running onboard6CollectFlow on the UserInfoViewModel
 * within collectWhenStarted once views are initialised. The layout is bound by BindingFragment.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_6

import androidx.fragment.app.viewModels
import app.addfood.viewmodel.BindingFragment
import com.melraria.foodtracker.trackmealpro.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BaseTwoTextItemBinding as FragmentOnboard6Style2Binding
import app.ui.lifecycle.launchInLifecycle as collectWhenStarted
import owner.StoreOwnerProducer
import onboard6.onboard6CollectFlow
import app.profile.UserInfoViewModel

@AndroidEntryPoint
class Onboard6Style2Fragment : BindingFragment<FragmentOnboard6Style2Binding>(
    R.layout.fragment_onboard_6_style_2, true
) {

    /**
     * The shell's view model, shared with the other onboarding pages.
     */
    private val viewModel: UserInfoViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 12))

    override fun onInitViews() {
        collectWhenStarted {
            // Every reaction to the view model's state for this page happens inside this call.
            onboard6CollectFlow(viewModel)
        }
    }

}
