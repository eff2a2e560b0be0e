package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_1

import androidx.fragment.app.viewModels
import app.addfood.GeneratedFragment
import com.facebook.appevents.g_2
import databinding.FragmentOnboard1Binding
import gender.Onboard1ClickListener
import gender.Onboard1Collector
import owner.StoreOwnerProducer
import scope.launchOnView
import tracking.CalorieViewModel

class Onboard1Fragment :
    GeneratedFragment<FragmentOnboard1Binding>(2) {

    /**
     * The ViewModel comes from the store of the owner that StoreOwnerProducer yields, not from
     * this fragment's own store.
     */
    val viewModel: CalorieViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 5))

    override fun onInitViews() {
        with(binding) {
            // Each view gets its own listener index, so the four taps stay distinct.
            g_2.G(layoutYear, Onboard1ClickListener(this@Onboard1Fragment, 0))
            g_2.G(male, Onboard1ClickListener(this@Onboard1Fragment, 1))
            g_2.G(female, Onboard1ClickListener(this@Onboard1Fragment, 2))
            g_2.G(genderInfo, Onboard1ClickListener(this@Onboard1Fragment, 3))
        }
    }

    override fun onSetupObservers() {
        launchOnView(Onboard1Collector(this, null))
    }
}
