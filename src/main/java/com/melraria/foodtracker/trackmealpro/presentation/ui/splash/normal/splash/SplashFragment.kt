/*
 * Splash screen that either hands control straight to SplashActivity or loads the activity's
 * app-open ad and runs a 0-to-100 progress animator for the configured splash delay. Progress and
 * completion are reported through ProgressUpdateListener and SplashAnimatorListener. System back
 * is swallowed for the whole fragment lifecycle, and a coroutine built from SaveMealFoodsCoroutine
 * is collected while the view is resumed. The animator is held in a field so onDestroyView can
 * stop it.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.splash

import android.animation.ValueAnimator
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import anim.SplashAnimatorListener
import androidx.activity.addCallback
import app.addfood.viewmodel.SearchFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity
import com.core.adslib.sdk.nonecopy.AdsUtils
import splash.SystemBarsInsets
import androidx.core.view.ViewCompat as InsetsCompat
import app.ui.helpers.collectWhenResumed
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.binding.LinearProgressBinding as FragmentSplashVarBinding
import logging.EventLogger as LogTree
import app.calorie.tracking.OnboardAnimatorListener as ProgressUpdateListener
import splash.DismissAdListener
import splash.SaveMealFoodsCoroutine

@AndroidEntryPoint
class SplashFragment : SearchFragment<FragmentSplashVarBinding>(R.layout.fragment_splash, true) {
    var animator: ValueAnimator? = null
    var animationRunning = false

    override fun onBindListeners() {
        // The empty callback consumes every back press while this fragment is alive, so the user
        // cannot leave the splash this way.
        requireActivity().onBackPressedDispatcher.addCallback(this) { }
    }

    override fun onInitViews() {
        InsetsCompat.setOnApplyWindowInsetsListener(binding.container, SystemBarsInsets())
    }

    override fun onSetupObservers() {
        val block = SaveMealFoodsCoroutine(this, null)
        viewLifecycleOwner.lifecycleScope.launch { collectWhenResumed(block) }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        val splashActivity = (requireActivity() as SplashActivity)
        // The skip flag is checked before premium status. Either case calls navigateNext(false)
        // and returns before any ad load or animator exists, so animator stays null.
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
        LogTree.log(emptyArray<Any>())
        if (AdsUtils.isToast) {
            Toast.makeText(requireActivity(), "TimeDelay: $timeDelay", Toast.LENGTH_SHORT).show()
        }
        animator = ValueAnimator.ofInt(0, 100).apply {
            // timeDelay is scaled by 1000, so a delay of 5 gives a 5000 ms run from 0 to 100.
            duration = timeDelay * 1000L
            addUpdateListener(ProgressUpdateListener(this@SplashFragment, 6))
            addListener(SplashAnimatorListener(this@SplashFragment, 1))
            start()
        }
    }

    override fun onDestroyView() {
        // The animator is paused and the reference dropped before the view is torn down, so its
        // listeners stop receiving frames for a view that no longer exists.
        animator?.pause()
        animator = null
        super.onDestroyView()
    }
}
