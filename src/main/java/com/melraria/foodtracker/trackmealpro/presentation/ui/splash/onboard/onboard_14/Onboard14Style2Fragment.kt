/*
 * Plays a three-stage sequence: an integer animation counts down to 0 over 2000 ms from a value
 * based on ScreenUtil.screenWidth, then two pairs of 0-to-1 animations, with each pair played
 * together. Each animator reports to Onboard14UpdateListener with this fragment and an index from
 * 0 to 4. Only the first animator also has an Onboard14AnimatorListener, with index 1. The
 * animatorSet field is paused in onStop, resumed in onStart and cancelled in onDestroyView.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_14

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle

import androidx.datastore.preferences.protobuf.j1_2
import androidx.fragment.app.viewModels

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.OnboardStyle2FragmentVM

import dagger.hilt.android.AndroidEntryPoint

import e9.Onboard14AnimatorListener

import fa.Onboard14UpdateListener

import app.ui.helpers.dp

import r5.ScreenUtil

import base.BaseFragment

@AndroidEntryPoint
class Onboard14Style2Fragment :
    BaseFragment(R.layout.fragment_onboard_14_style_2, true) {
    private val viewModel by viewModels<OnboardStyle2FragmentVM>()
    private val animatorSet = AnimatorSet()

    override fun observeViewModel() {
        j1_2.k(this) {
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The start value is the screen width minus twice 16.dp(). For example, a width of 1080
        // with 16.dp() returning 42 gives 1080 − 84 = 996, counted down to 0. requireContext
        // throws if the fragment is not attached.
        val animator1 = ValueAnimator.ofInt((ScreenUtil.screenWidth(requireContext()) - 16.dp() * 2), 0).apply {
            duration = 2000L
            addUpdateListener(Onboard14UpdateListener(this@Onboard14Style2Fragment, 0))
            // The index comes first here, which is the reverse of the update listener's argument
            // order.
            addListener(Onboard14AnimatorListener(1, this@Onboard14Style2Fragment))
        }

        val textAnimator1 = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            addUpdateListener(Onboard14UpdateListener(this@Onboard14Style2Fragment, 1))
        }

        val textAnimator2 = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800L
            addUpdateListener(Onboard14UpdateListener(this@Onboard14Style2Fragment, 2))
        }

        val textAnimator3 = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            addUpdateListener(Onboard14UpdateListener(this@Onboard14Style2Fragment, 3))
        }

        val textAnimator4 = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800L
            addUpdateListener(Onboard14UpdateListener(this@Onboard14Style2Fragment, 4))
        }

        // Each pair lasts as long as its longer member, 800 ms, so the whole sequence runs 2000 +
        // 800 + 800 = 3600 ms.
        val animatorSet1 = AnimatorSet().apply {
            playTogether(textAnimator1, textAnimator2)
        }

        val animatorSet2 = AnimatorSet().apply {
            playTogether(textAnimator3, textAnimator4)
        }

        animatorSet.apply {
            playSequentially(animator1, animatorSet1, animatorSet2)
        }.start()
    }

    override fun onDestroyView() {
        animatorSet.cancel()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        animatorSet.resume()
    }

    /**
     * Pausing before super.onStop stops update callbacks while the fragment is stopped. onStart
     * then resumes from the same point.
     */
    override fun onStop() {
        animatorSet.pause()
        super.onStop()
    }
}
