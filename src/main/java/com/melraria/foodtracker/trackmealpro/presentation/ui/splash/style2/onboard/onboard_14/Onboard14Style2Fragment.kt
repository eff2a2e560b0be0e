/*
 * Shows an onboarding summary page built from the answers in the shared user-info view model. Once
 * the views are set up, it generates congratulation content and binds it, and it launches a
 * collector that keeps the page's bound values in step with the answers. On restore it plays one
 * sequence: a bar whose integer value counts down from the usable screen width to zero, then two
 * pairs of text animators, with the two animators in each pair playing together. Every animator
 * reports to a listener keyed by an index. The held set is paused, resumed and cancelled along
 * with the fragment lifecycle.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14

import app.addfood.viewmodel.BindingFragment

import app.ui.binding.ProgressCardBinding as FragmentOnboardingStyle2Page14Binding

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy

import dagger.hilt.android.AndroidEntryPoint

import app.profile.UserInfoViewModel
import owner.StoreOwnerProducer

import app.onboard.ui.OnboardAnimationListener
import app.onboard.ui.OnboardBindingCoroutine

import helpers.convertDpToPixelInt
import helpers.getScreenWidth

import app.util.LifecycleScopeUtil
import listeners.OnboardSlideListener

@AndroidEntryPoint
class Onboard14Style2Fragment : BindingFragment<FragmentOnboardingStyle2Page14Binding>(2131558534, true) {

    /**
     * Scoped to the shell, so this page reads the same user data as the other pages sharing it. A
     * field, as the page's collectors (OnboardBindingCoroutine) read it.
     */
    @JvmField
    val viewModel = viewModels<UserInfoViewModel>(ownerProducer = StoreOwnerProducer(this, 18)) as ViewModelLazy<UserInfoViewModel>
    /**
     * This is the only set the lifecycle callbacks control, and the bar and both text pairs run
     * inside it.
     */
    private val animatorSet = AnimatorSet()

    override fun onInitViews() {
        LifecycleScopeUtil.launchInLifecycle(this) {
            // Reading viewModel.value resolves the lazy delegate, which gets the view model from
            // the store of the owner given to StoreOwnerProducer.
            val generator = OnboardCongratulationsGenerator(requireContext(), viewModel.value)
            binding.congratulationsContent = generator.generate()
        }
        // The rows, rings and labels follow the answers while the page is started.
        LifecycleScopeUtil.launchOnLifecycle(this, OnboardBindingCoroutine(this, null))
    }

    @SuppressLint("Recycle")
    override fun onRestoreState(savedInstanceState: Bundle?) {
        // The start value is the screen width minus 16 dp on each side. On a 1080 px wide screen
        // where 16 dp converts to 48 px, the bar counts from 984 down to 0 over 2 seconds.
        val animatorBar = ValueAnimator.ofInt(
            requireContext().getScreenWidth() - convertDpToPixelInt(16) * 2, 0
        ).apply {
            duration = 2000
            addUpdateListener(OnboardAnimationListener(this@Onboard14Style2Fragment, 0))
            // The slide listener (index 2) receives start and end events for the bar only, not for
            // the text animators.
            addListener(OnboardSlideListener(this@Onboard14Style2Fragment, 2))
        }

        val animatorText1 = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener(OnboardAnimationListener(this@Onboard14Style2Fragment, 1))
        }
        val animatorText2 = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            addUpdateListener(OnboardAnimationListener(this@Onboard14Style2Fragment, 2))
        }

        val animatorText3 = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener(OnboardAnimationListener(this@Onboard14Style2Fragment, 3))
        }
        val animatorText4 = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            addUpdateListener(OnboardAnimationListener(this@Onboard14Style2Fragment, 4))
        }

        // Each pair lasts as long as its longer member, 800 ms, so the whole sequence runs 2000 +
        // 800 + 800 = 3600 ms.
        val animatorSet1 = AnimatorSet().apply {
            playTogether(animatorText1, animatorText2)
        }
        val animatorSet2 = AnimatorSet().apply {
            playTogether(animatorText3, animatorText4)
        }

        animatorSet.apply {
            playSequentially(animatorBar, animatorSet1, animatorSet2)
            start()
        }
    }

    override fun onDestroyView() {
        // This is cancelled before super, while the binding the update listeners write to is still
        // in place.
        animatorSet.cancel()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        animatorSet.resume()
    }

    override fun onStop() {
        // The set is paused rather than cancelled so that onStart can resume the sequence from
        // where it stopped.
        animatorSet.pause()
        super.onStop()
    }

}
