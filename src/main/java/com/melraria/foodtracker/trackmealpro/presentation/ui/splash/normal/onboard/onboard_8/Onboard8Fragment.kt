/*
 * Onboarding step screen that starts a view-lifecycle coroutine from Onboard8ObserveCoroutine when
 * its views are set up. While setting up observers, it writes a false flag into Hawk for today and
 * then launches OnboardEventCoroutine on the view model.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_8

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.addfood.viewmodel.BindingFragment as BaseFragmentVb
import com.melraria.foodtracker.trackmealpro.R
import com.orhanobut.hawk.Hawk
import coroutines.CoroutineLauncher as Launcher
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LabelRowBaseBinding as FragmentOnBoarding8VarBinding
import ext.LifecycleLaunch
import onboard.OnboardEventCoroutine
import app.calorie.tracking.CalorieViewModel as OnboardVarViewModel
import owner.StoreOwnerProducer
import onboard8.Onboard8ObserveCoroutine
import app.tracker.mealpage.AppUtils as DateUtils

@AndroidEntryPoint
class Onboard8Fragment :
    BaseFragmentVb<FragmentOnBoarding8VarBinding>(R.layout.fragment_on_boarding_8_var, true) {
    val viewModel by viewModels<OnboardVarViewModel>(ownerProducer = StoreOwnerProducer(this, 12))

    override fun onInitViews() {
        LifecycleLaunch.launchOnView(this, Onboard8ObserveCoroutine(this, null))
    }

    override fun onSetupObservers() {
        // The key is today's start-of-day time in milliseconds as a decimal string, so every call
        // on the same day targets one key, and Hawk.put replaces whatever was stored there before.
        val todayMillis = DateUtils.startOfToday().timeInMillis.toString()
        Hawk.put(todayMillis, false)
        val onboardViewModel = viewModel
        // Runs in viewModelScope, so the job is tied to the view model's lifetime rather than to
        // this fragment's view.
        Launcher.launch(onboardViewModel.viewModelScope, null, null, OnboardEventCoroutine(onboardViewModel, null), 3)
    }
}
