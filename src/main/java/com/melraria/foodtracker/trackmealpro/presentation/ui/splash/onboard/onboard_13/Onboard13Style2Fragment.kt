/*
 * Runs a timed loading sequence: an 8-second progress animation from 0 to 100 plays alongside four
 * 2-second step animations played in order, then a 1-second animation runs before the whole set
 * ends. Each animator reports to listeners built with this fragment and an index: 0 for the
 * overall progress and the whole set, 1 to 4 for the steps. The animatorSet field is started in
 * initView, paused in onStop, resumed in onStart and cancelled in onDestroyView.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_13

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle

import com.melraria.foodtracker.trackmealpro.R

import dagger.hilt.android.AndroidEntryPoint

import ea.Onboard13AnimatorListener
import ea.Onboard13UpdateListener

import base.BaseFragment

@AndroidEntryPoint
class Onboard13Style2Fragment :
    BaseFragment(R.layout.fragment_onboard_13_style_2, true) {
    /**
     * Held as a field so that the lifecycle overrides pause, resume and cancel the same sequence
     * that initView starts.
     */
    private val animatorSet = AnimatorSet()

    override fun initView(savedInstanceState: Bundle?) {
        val loadingAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 8000L
            addUpdateListener(Onboard13UpdateListener(this@Onboard13Style2Fragment, 0))
        }

        val step1Animator = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 2000L
            addUpdateListener(Onboard13UpdateListener(this@Onboard13Style2Fragment, 1))
            addListener(Onboard13AnimatorListener(this@Onboard13Style2Fragment, 1))
        }
        val step2Animator = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 2000L
            addUpdateListener(Onboard13UpdateListener(this@Onboard13Style2Fragment, 2))
            addListener(Onboard13AnimatorListener(this@Onboard13Style2Fragment, 2))
        }
        val step3Animator = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 2000L
            addUpdateListener(Onboard13UpdateListener(this@Onboard13Style2Fragment, 3))
            addListener(Onboard13AnimatorListener(this@Onboard13Style2Fragment, 3))
        }
        val step4Animator = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 2000L
            addUpdateListener(Onboard13UpdateListener(this@Onboard13Style2Fragment, 4))
            addListener(Onboard13AnimatorListener(this@Onboard13Style2Fragment, 4))
        }
        val stepAnimatorSet = AnimatorSet().apply {
            playSequentially(step1Animator, step2Animator, step3Animator, step4Animator)
        }
        // Both branches last 8000 ms, because the four steps take 4 × 2000 ms in sequence, so they
        // finish together.
        val loadingAnimatorSet = AnimatorSet().apply {
            playTogether(loadingAnimator, stepAnimatorSet)
        }
        // Has no listeners of its own, so it only delays the end of animatorSet, and the index-0
        // listener's end callback, by 1000 ms, for 9000 ms in total.
        val textAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000L
        }
        animatorSet.apply {
            playSequentially(loadingAnimatorSet, textAnimator)
            addListener(Onboard13AnimatorListener(this@Onboard13Style2Fragment, 0))
        }.start()
    }

    override fun onDestroyView() {
        animatorSet.cancel()
        super.onDestroyView()
    }

    /**
     * AnimatorSet.resume does nothing unless the set is paused, so the first onStart after
     * initView leaves the running set alone.
     */
    override fun onStart() {
        super.onStart()
        animatorSet.resume()
    }

    override fun onStop() {
        animatorSet.pause()
        super.onStop()
    }
}
