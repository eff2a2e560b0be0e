/*
 * Drives a multi-step onboarding screen whose steps are navigation destinations. It shares
 * SplashActivityVM with the hosting activity and keeps its own OnboardStyle2FragmentVM. Setup
 * clears the splash loading, starts a block, and registers a destination listener.
 * handleBackNavigation maps the current step to where back should go, and can skip steps or ignore
 * back entirely. Animators are held in fields so onDestroyView can cancel them.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard

import a8.ActionRunner
import a8.BackPressCallback
import base.BaseFragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle

import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.j1_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.fragment.app.y0_2
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivityVM
import com.facebook.appevents.i_2

import dagger.hilt.android.AndroidEntryPoint

import j8.DestinationListener

import nb.setOnSafeClick

import o7.OnboardStyle2Binding

import u8.DeleteFoodSideEffect

import y9.AnimationUpdate
import y9.CallbackHolder
import y9.ClickAction
import y9.LazyInitializer
import y9.OnboardEvent

@AndroidEntryPoint
class OnboardStyle2Fragment : BaseFragment<OnboardStyle2Binding>(4) {
    /**
     * Activity-scoped, so it is the same instance the splash activity holds and it outlives this
     * fragment's view; viewModel below is scoped to this fragment only.
     */
    private val splashViewModel by activityViewModels<SplashActivityVM>()
    val viewModel by viewModels<OnboardStyle2FragmentVM>()
    private val lazyValue: Any? by lazy(LazyInitializer(this, 0))
    val navController: NavController by lazy(LazyInitializer(this, 1))

    /**
     * Kept as a field so fadeOut can cancel the previous run and onDestroyView can stop it.
     */
    var alphaAnimator: ObjectAnimator? = null

    /**
     * fadeOut starts from this value; with the default 0f, a fade animates from 0 to 0.
     */
    var savedAlpha = 0f

    private val lazyFlag: Boolean by lazy(LazyInitializer(this, 2))
    var valueAnimator: ValueAnimator? = null
    var animatorSet: AnimatorSet? = null

    var startAlpha = 0f
    val statusIconId: Int? by lazy(LazyInitializer(this, 3))
    var blinkAnimator: ObjectAnimator? = null

    var selectedColor = "#267E33".toColorInt()
    var unselectedColor = "#FEFEFE".toColorInt()

    private val activityResultLauncher = registerForActivityResult(
        y0_2(2),
        CallbackHolder(this)
    )

    /**
     * dismissLoading only launches a coroutine, so the steps after it run without waiting for it.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        splashViewModel.dismissLoading()

        j1_2.k(this, ActionRunner(19, this, null))

        navController.addOnDestinationChangedListener(DestinationListener(1, this))
    }

    override fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CallbackHolder(this))
    }

    override fun setupListeners() {
        i_2.D(requireActivity().onBackPressedDispatcher, this, BackPressCallback(29, this))
        binding.back.setOnSafeClick(ClickAction(this, 1))
        binding.start.setOnSafeClick(ClickAction(this, 0))
    }

    override fun onVisible() {
        // lazyFlag is computed once, so Started is sent on every onVisible only if that first
        // value was true, and never otherwise.
        if (lazyFlag) {
            viewModel.onEvent(OnboardEvent.Started)
        }
    }

    override fun observeFlows() {
        j1_2.k(this, DeleteFoodSideEffect(26, this, null))
    }

    /**
     * Cancelled before super.onDestroyView so no update listener keeps touching binding views
     * after the view is torn down.
     */
    override fun onDestroyView() {
        valueAnimator?.cancel()
        animatorSet?.cancel()
        alphaAnimator?.cancel()
        blinkAnimator?.cancel()
        super.onDestroyView()
    }

    /**
     * A null destination, when the back stack is empty, matches no id and falls to the else
     * branch. For example, on onboard14 back pops to onboard12, and back again pops to onboard10.
     * Both of those pops pass inclusive false, so the target itself stays.
     */
    fun handleBackNavigation() {
        val currentDestinationId = navController.currentBackStackEntry?.destination?.id

        when (currentDestinationId) {
            R.id.onboard1Style2Fragment -> {
                // Goes through findNavController() rather than the cached navController, and
                // closes the activity when nothing could be popped.
                if (!findNavController().popBackStack()) {
                    requireActivity().finishAfterTransition()
                }
            }

            R.id.onboard12Style2Fragment -> {
                navController.popBackStack(
                    R.id.onboard10Style2Fragment,
                    false
                )
            }

            R.id.onboard13Style2Fragment -> {
                // Back is ignored on this step
            }

            R.id.onboard14Style2Fragment -> {
                navController.popBackStack(
                    R.id.onboard12Style2Fragment,
                    false
                )
            }

            else -> {
                if (!navController.popBackStack()) {
                    requireActivity().finishAfterTransition()
                }
            }
        }
    }

    /**
     * The previous fade is cancelled first so two animators never fight over fadeView's alpha. The
     * duration is the platform's medium animation time, and the update listener is called on each
     * frame.
     */
    fun fadeOut() {
        val fromAlpha = savedAlpha
        alphaAnimator?.cancel()

        alphaAnimator = ObjectAnimator.ofFloat(
            binding.fadeView,
            "alpha",
            fromAlpha,
            0f
        ).apply {
            duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            addUpdateListener(AnimationUpdate(this@OnboardStyle2Fragment, 3))
            start()
        }
    }
}
