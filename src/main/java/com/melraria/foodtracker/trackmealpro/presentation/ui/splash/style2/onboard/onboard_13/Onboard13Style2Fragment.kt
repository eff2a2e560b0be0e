/*
 * Runs a timed onboarding animation for this page. An 8-second image animator plays alongside four
 * 2-second text animators that run one after another, and a 1-second trailing animator follows
 * once both finish. Each animator sends progress from 0 to 100 to an update listener keyed by an
 * index, and start and end events go to listeners keyed by other indices. The outer set is kept in
 * a field so the lifecycle callbacks can pause it on stop, resume it on start and cancel it when
 * the view is destroyed.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_13

import app.addfood.viewmodel.BindingFragment

import app.ui.binding.ProgressCircleBinding as FragmentOnboardingStyle2Page13Binding

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import app.ui.onboard.OnboardAnimatorListener
import onboard13.OnboardAnimatorUpdateListener

@AndroidEntryPoint
class Onboard13Style2Fragment : BindingFragment<FragmentOnboardingStyle2Page13Binding>(2131558533, true) {
    /**
     * Only this set is touched by the lifecycle methods, and every inner animator is reachable
     * only through it, so pausing or cancelling it covers them all.
     */
    private val animatorSet = AnimatorSet()

    @SuppressLint("Recycle")
    override fun onRestoreState(savedInstanceState: Bundle?) {
        // The 8000 ms matches the four sequential text steps of 2000 ms each, so the image and the
        // text finish together.
        val animatorImage = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 8000
            addUpdateListener(OnboardAnimatorUpdateListener(this@Onboard13Style2Fragment, 0))
        }
        val animatorText1 = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 2000
            addUpdateListener(OnboardAnimatorUpdateListener(this@Onboard13Style2Fragment, 1))
            addListener(OnboardAnimatorListener(this@Onboard13Style2Fragment, 5))
        }
        val animatorText2 = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 2000
            addUpdateListener(OnboardAnimatorUpdateListener(this@Onboard13Style2Fragment, 2))
            addListener(OnboardAnimatorListener(this@Onboard13Style2Fragment, 1))
        }
        val animatorText3 = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 2000
            addUpdateListener(OnboardAnimatorUpdateListener(this@Onboard13Style2Fragment, 3))
            addListener(OnboardAnimatorListener(this@Onboard13Style2Fragment, 2))
        }
        val animatorText4 = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 2000
            addUpdateListener(OnboardAnimatorUpdateListener(this@Onboard13Style2Fragment, 4))
            addListener(OnboardAnimatorListener(this@Onboard13Style2Fragment, 3))
        }

        val sequentialText = AnimatorSet().apply {
            playSequentially(animatorText1, animatorText2, animatorText3, animatorText4)
        }
        val animatorParallel = AnimatorSet().apply {
            playTogether(animatorImage, sequentialText)
        }
        // This animator has no listener and only spends time: it holds for one second after the
        // parallel part before the outer set's end listener (index 0) fires.
        val animatorFinal = ValueAnimator.ofFloat(0f, 1f).apply { duration = 1000 }
        animatorSet.apply {
            playSequentially(animatorParallel, animatorFinal)
            addListener(OnboardAnimatorListener(this@Onboard13Style2Fragment, 0))
            start()
        }
    }

    override fun onDestroyView() {
        // This is cancelled before super so that no further animation callbacks run after the view
        // is gone.
        animatorSet.cancel()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // resume() does nothing on a set that is not paused, so the first onStart after a fresh
        // start leaves it running as it is.
        animatorSet.resume()
    }

    override fun onStop() {
        // The set is paused rather than cancelled so the sequence continues from the same point
        // when the page is started again.
        animatorSet.pause()
        super.onStop()
    }

}
