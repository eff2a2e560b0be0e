package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.splash

import android.animation.ValueAnimator
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Y_2
import anim.SplashAnimatorListener
import backpress.BackPressHelper
import app.addfood.viewmodel.SearchFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.facebook.appevents.l
import compat.InsetsCompat
import coroutines.BackCallback
import coroutines.Launcher
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSplashVarBinding
import logging.LogTree
import onboard.ProgressUpdateListener
import splash.DismissAdListener
import splash.SaveMealFoodsCoroutine
import viewscope.RepeatOnViewCoroutine

@AndroidEntryPoint
class SplashFragment : SearchFragment<FragmentSplashVarBinding>(R.layout.fragment_splash_var, true) {
    var animator: ValueAnimator? = null
    var animationRunning = false

    override fun initBackPress() {
        BackPressHelper.addCallback(requireActivity().onBackPressedDispatcher, this, BackCallback(9))
    }

    override fun initViews() {
        InsetsCompat.setOnApplyWindowInsetsListener(binding.contentLayout, l(11))
    }

    override fun initObservers() {
        val block = SaveMealFoodsCoroutine(this, null)
        Launcher.launch(Y_2.f(viewLifecycleOwner), null, null, RepeatOnViewCoroutine(this, block, null), 3)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        val splashActivity = (requireActivity() as SplashActivity)
        // When the ad is skipped, or for premium users, this goes straight to the next screen. No
        // ad loads and no animator is created, so animator stays null.
        if (splashActivity.shouldSkipAd) {
            (requireActivity() as SplashActivity).navigateNext(false)
            return
        }

        if (AdsUtils.isPremium(requireContext())) {
            (requireActivity() as SplashActivity).navigateNext(false)
            return
        }

        (requireActivity() as SplashActivity).appOpenAd.value?.let {
            it.load(requireActivity())
            it.setOnDismissAd(DismissAdListener(this, 0))
        }
        val timeDelay = AdsUtils.getSplashDelay(requireContext())
        LogTree.debug(emptyArray<Any>())
        if (AdsUtils.isToast) {
            Toast.makeText(requireActivity(), "TimeDelay: $timeDelay", Toast.LENGTH_SHORT).show()
        }
        // Progress goes from 0 to 100 over the splash delay in seconds. For example, a delay of 3
        // gives a 3000 ms duration.
        animator = ValueAnimator.ofInt(0, 100).apply {
            duration = timeDelay * 1000L
            addUpdateListener(ProgressUpdateListener(this@SplashFragment, 6))
            addListener(SplashAnimatorListener(this@SplashFragment, 1))
            start()
        }
    }

    override fun onDestroyView() {
        // Pausing and dropping the animator stops progress updates before the view they drive is
        // destroyed.
        animator?.pause()
        animator = null
        super.onDestroyView()
    }
}
