package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_8

import androidx.fragment.app.viewModels
import androidx.lifecycle.Y_2
import base.BaseFragmentVb
import com.melraria.foodtracker.trackmealpro.R
import com.orhanobut.hawk.Hawk
import coroutines.Launcher
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOnBoarding8VarBinding
import ext.LifecycleLaunch
import onboard.OnboardEventCoroutine
import onboard.OnboardVarViewModel
import onboard8.Onboard8ObserveCoroutine
import time.DateUtils

@AndroidEntryPoint
class Onboard8Fragment :
    BaseFragmentVb<FragmentOnBoarding8VarBinding>(R.layout.fragment_on_boarding_8_var, true) {
    val viewModel by viewModels<OnboardVarViewModel>()

    override fun initObservers() {
        // Observation runs on the fragment's view through LifecycleLaunch, separate from the event
        // coroutine started in onSetupObservers.
        LifecycleLaunch.launchOnView(this, Onboard8ObserveCoroutine(this, null))
    }

    override fun onSetupObservers() {
        // Today's time from DateUtils is passed on as a decimal string of milliseconds, not as a
        // number.
        val todayMillis = DateUtils.today().timeInMillis.toString()
        Hawk.put(todayMillis, false)
        val onboardViewModel = viewModel
        Launcher.launch(Y_2.h(onboardViewModel), null, null, OnboardEventCoroutine(onboardViewModel, null), 3)
    }
}
