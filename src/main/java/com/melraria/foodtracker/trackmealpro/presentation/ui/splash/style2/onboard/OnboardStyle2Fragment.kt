/*
 * Onboarding container that hosts its pages in a child NavHostFragment and drives them with back
 * and start buttons, system back, and a destination-change listener. The listener is added in
 * onRestoreState and removed in onDestroyView, and navController is resolved lazily from the child
 * fragment manager on first use. navigateToSelected maps the current child page to a specific back
 * step; some steps jump over pages or leave the container. The fragment owns several animators,
 * and every one that is non-null is cancelled when the view is destroyed.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard

import com.melraria.foodtracker.trackmealpro.R
import actions.FragmentAction
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.viewModels
import androidx.activity.addCallback
import app.ui.helpers.setSafeOnClickListener
import app.addfood.GeneratedFragment
import androidx.core.view.ViewCompat as InsetsCompat
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.OnboardStyle2Binding as FragmentOnboardStyle2VarBinding
import app.main.NavDestinationHandler as DestinationListener
import ext.LifecycleLaunch
import androidx.navigation.NavController as RouteController
import app.profile.OnboardClickListener as ButtonActions
import app.profile.UserInfoViewModel as OnboardStyle2ViewModel
import app.profile.OnboardPermissionListener as Style2Callbacks
import app.profile.ObserveOnboardFlowLambda as Style2ObserveCoroutine

@AndroidEntryPoint
class OnboardStyle2Fragment : GeneratedFragment<FragmentOnboardStyle2VarBinding>(6) {
    /**
     * Resolved lazily from the binding root, so it must not be read before the binding exists.
     */
    val firstHolder by lazy { binding.root.findViewById<androidx.fragment.app.FragmentContainerView>(com.melraria.foodtracker.trackmealpro.R.id.subOnboardStyle2FragmentNavHost) }
    var alphaAnimator: ObjectAnimator? = null
    var startAlpha = 0f
    var endAlpha = 0f
    var selectedColor = Color.parseColor("#267E33")
    var unselectedColor = Color.parseColor("#FEFEFE")

    val viewModel: OnboardStyle2ViewModel by viewModels()
    val destinationListener = DestinationListener(this, 3)
    val navController: RouteController by lazy { (childFragmentManager.findFragmentById(com.melraria.foodtracker.trackmealpro.R.id.subOnboardStyle2FragmentNavHost) as NavHostFragment).navController }
    /**
     * Registered as a field initializer, because Android requires result launchers to be
     * registered before the fragment reaches the started state.
     */
    val activityResultLauncher = registerForActivityResult(RequestMultiplePermissions(), Style2Callbacks(this))

    override fun onInitViews() {
        // A separate Style2Callbacks instance handles window insets for the root view, distinct
        // from the one given to the permission launcher.
        InsetsCompat.setOnApplyWindowInsetsListener(binding.root, Style2Callbacks(this))
    }

    override fun onSetupObservers() {
        LifecycleLaunch.launchOnView(this, Style2ObserveCoroutine(this, null))
    }

    override fun onBindListeners() {
        // Tied to this fragment's lifecycle, so the back override is removed automatically when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = FragmentAction(this, 13))
        val viewBinding = binding
        viewBinding.back.setSafeOnClickListener(ButtonActions(this, 1))
        viewBinding.start.setSafeOnClickListener(ButtonActions(this, 0))
    }

    override fun onDestroyView() {
        animator?.cancel()
        animatorSet?.cancel()
        alphaAnimator?.cancel()
        objectAnimator?.cancel()
        // Mirrors the registration in onRestoreState, so the long-lived controller stops calling
        // into this fragment after its view is gone.
        navController.removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }

    /**
     * Fades the fade view (the overlay that the permission page fades in, NavDestinationHandler)
     * from startAlpha down to 0; the start button stays shown on every page. Each frame writes the
     * current value back into startAlpha, so a second call resumes from the partly faded alpha
     * instead of jumping back.
     */
    fun animateAlpha() {
        val currentAlpha = startAlpha
        // The earlier fade is cancelled first so two animators don't both write alpha on the same
        // view.
        alphaAnimator?.cancel()
        alphaAnimator = ObjectAnimator.ofFloat(binding.fadeView, "alpha", currentAlpha, 0f).apply {
            // Uses the platform's medium animation duration, so the fade matches system timing.
            duration = this@OnboardStyle2Fragment.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            addUpdateListener {
                (it.animatedValue as? Float)?.let { value ->
                    startAlpha = value
                }
            }
            start()
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Registered here rather than at construction because navController needs the child
        // NavHostFragment, which exists only once the view hierarchy is built.
        navController.addOnDestinationChangedListener(destinationListener)
    }

    // Steps back through the onboarding destinations depending on the current one
    fun navigateToSelected() {
        // A null current destination matches no case and falls through to the else branch.
        val destinationId = navController.currentDestination?.id
        when (destinationId) {
            R.id.profile_select_birth_year -> {
                // Uses the navigation controller that contains this fragment, not the child graph,
                // so back from the birth-year page leaves the onboarding container.
                NavHostFragment.findNavController(this).navigateUp()
            }

            R.id.profile_user_rate -> {
                // With inclusive set to false, every page above the allergy page is popped and the
                // allergy page stays on screen.
                navController.popBackStack(R.id.profile_select_allergy, false)
            }

            // Back does nothing on the calculator page.
            R.id.profile_caculator -> {
            }

            R.id.profile_finish -> {
                // Returns to the rate page, keeping that page on the stack.
                navController.popBackStack(R.id.profile_user_rate, false)
            }

            else -> {
                // Any other page steps one level up in the child graph.
                navController.navigateUp()
            }
        }
    }

    /**
     * Declared nullable so the cancel calls in onDestroyView are no-ops for animators that were
     * never created.
     */
    var objectAnimator: ObjectAnimator? = null
    var animatorSet: AnimatorSet? = null
    var animator: ValueAnimator? = null
}
