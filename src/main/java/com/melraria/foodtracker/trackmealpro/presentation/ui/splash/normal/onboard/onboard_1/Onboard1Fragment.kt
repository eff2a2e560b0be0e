/*
 * Shows an onboarding step with four selectable rows and observes shared view-model state. The
 * view model comes from the owner supplied by StoreOwnerProducer, not from this fragment.
 * Onboard1Collector is started through launchOnView.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_1

import androidx.fragment.app.viewModels
import app.addfood.GeneratedFragment
import app.ui.helpers.setSafeOnClickListener
import app.ui.binding.LinearGroupBindingBase as FragmentOnboard1Binding
import app.onboard2.OnboardClickListener as Onboard1ClickListener
import gender.Onboard1Collector
import owner.StoreOwnerProducer
import scope.launchOnView
import app.calorie.tracking.CalorieViewModel

class Onboard1Fragment :
    GeneratedFragment<FragmentOnboard1Binding>(2) {

    val viewModel: CalorieViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 5))

    override fun onInitViews() {
        with(binding) {
            // The indices 0 to 3 are given in the order rowThree, rowFour, rowOne, rowTwo, so an
            // index does not match the number in the row's name.
            rowThree.setSafeOnClickListener(Onboard1ClickListener(this@Onboard1Fragment, 0))
            rowFour.setSafeOnClickListener(Onboard1ClickListener(this@Onboard1Fragment, 1))
            rowOne.setSafeOnClickListener(Onboard1ClickListener(this@Onboard1Fragment, 2))
            rowTwo.setSafeOnClickListener(Onboard1ClickListener(this@Onboard1Fragment, 3))
        }
    }

    override fun onSetupObservers() {
        launchOnView(Onboard1Collector(this, null))
    }
}
