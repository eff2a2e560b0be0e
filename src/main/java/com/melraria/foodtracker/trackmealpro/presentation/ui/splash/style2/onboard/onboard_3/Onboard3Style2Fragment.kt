/*
 * Onboarding page that binds its layout and, once views are initialised, hands a UserInfoViewModel
 * to onboard3CollectFlow inside collectWhenStarted. How the page reacts to view-model state is
 * decided in that function, not here.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_3

import android.animation.ValueAnimator
import androidx.fragment.app.viewModels
import app.addfood.viewmodel.BindingFragment
import com.melraria.foodtracker.trackmealpro.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DetailBaseBinding as FragmentOnboard3Style2Binding
import app.ui.lifecycle.launchInLifecycle as collectWhenStarted
import owner.StoreOwnerProducer
import onboard3.onboard3CollectFlow
import app.profile.UserInfoViewModel

@AndroidEntryPoint
class Onboard3Style2Fragment : BindingFragment<FragmentOnboard3Style2Binding>(
    R.layout.fragment_onboard_3_style_2, true
) {

    private val viewModel: UserInfoViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 10))

    private var valueAnimator: ValueAnimator? = null
    private val animationDuration = 600L

    override fun onInitViews() {
        collectWhenStarted {
            onboard3CollectFlow(viewModel)
        }
    }

    override fun onDestroyView() {
        // The safe call does nothing when no animator is held. Cancelling before super keeps a
        // running animation from touching views that are being destroyed.
        valueAnimator?.cancel()
        super.onDestroyView()
    }
}
