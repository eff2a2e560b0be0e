/*
 * Runs the onboarding host screen. It wires the back press and three buttons to callback objects
 * and starts OnboardObserveFunction with launchOnView. It also follows destination changes on
 * navController through destinationHandler. onRestoreState registers that listener and requests
 * notification permissions when they are missing. onDestroyView removes the listener again, so
 * those two calls must stay paired. onNextBackPress picks its action from navController's current
 * destination.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard

import app.viewdrag.ViewDragCallback
import android.animation.ValueAnimator
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.viewModels
import backpress.addBackCallback
import app.addfood.GeneratedFragment
import androidx.core.os.bundleOf
import com.melraria.foodtracker.trackmealpro.R
import app.ui.helpers.setSafeOnClickListener
import com.orhanobut.hawk.Hawk
import app.ui.binding.BaseProgressBinding as FragmentProgressBinding
import app.ui.helpers.navigateWithSharedElements as navigate
import app.main.NavDestinationHandler
import androidx.navigation.NavController as NavigationController
import app.notification2.NotificationHelper
import scope.launchOnView
import app.calorie.tracking.CalorieViewModel
import app.calorie.tracking.OnboardCallbacks
import app.calorie.tracking.OnboardClickListener
import app.calorie.tracking.OnboardNavHostProvider
import app.calorie.tracking.OnboardObserveFunction
import app.calories.ui.FragmentEventHandler
import androidx.core.view.ViewCompat as ViewCompat2

class OnboardFragment :
    GeneratedFragment<FragmentProgressBinding>(1) {

    /**
     * Nullable because nothing here creates it, so the cancel in onDestroyView uses a safe call.
     */
    var animator: ValueAnimator? = null
    val viewModel: CalorieViewModel by viewModels()
    val destinationHandler = NavDestinationHandler(this, 1)

    override fun onInitViews() {
        requireActivity().onBackPressedDispatcher.addBackCallback(
            this,
            FragmentEventHandler(this, 4),
        )
        with(binding) {
            // Each button gets its own OnboardClickListener, told apart only by the index: 0 for
            // back, 1 for start and 2 for startNow.
            back.setSafeOnClickListener(OnboardClickListener(this@OnboardFragment, 0))
            start.setSafeOnClickListener(OnboardClickListener(this@OnboardFragment, 1))
            startNow.setSafeOnClickListener(OnboardClickListener(this@OnboardFragment, 2))
        }
    }

    override fun onSetupObservers() {
        launchOnView(OnboardObserveFunction(this, null))
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // The same handler instance is removed in onDestroyView, so keep this field and do not
        // build a new handler here.
        navController.addOnDestinationChangedListener(destinationHandler)
        if (NotificationHelper.hasNotificationPermission(requireContext())) {
            val context = requireContext()
            if (NotificationHelper.hasNotificationPermission(context)) {
                if (Hawk.get("KEY_NOTIFICATION_STATUS", true)) {
                    Hawk.put("KEY_NOTIFICATION_STATUS", true)
                }
            }
        } else {
            // Permission not granted yet: ask for it
            permissionLauncher.launch(NotificationHelper.requiredPermissions)
        }
    }

    override fun onBindListeners() {
        ViewCompat2.setOnApplyWindowInsetsListener(binding.root, OnboardCallbacks(this))
    }

    fun onNextBackPress() {
        // A null destination falls to the else branch and pops navController.
        val currentDestinationId = navController.currentDestination?.id
        when (currentDestinationId) {
            R.id.fragment_onboard_upsell_on_boarding -> {
                // Finds the controller from this fragment through NavHostFragment rather than the
                // lazily provided navController, so the pop acts on a different controller.
                NavHostFragment.findNavController(this)
                    .popBackStack()
            }

            R.id.fragment_loading -> {
                // Logs "profile_next_click" with source "back" and style 1 before leaving the
                // loading destination.
                ViewDragCallback.logEvent(
                    bundleOf(
                        "profile_next_click_from" to "back",
                        "style_onboard" to 1,
                    ), "profile_next_click"
                )
                // Goes through navigateWithSharedElements, imported here as navigate.
                navigate(R.id.onboardingFragment)
            }

            else -> {
                navController.popBackStack()
            }
        }
    }

    val options by lazy(OnboardNavHostProvider<NavHostFragment>(this, 0))

    val navController: NavigationController by lazy(OnboardNavHostProvider<NavigationController>(this, 1))

    /**
     * Registered as a property initializer so registration happens while the fragment is created,
     * as the Activity Result API requires before STARTED; launching it later from onRestoreState
     * is then allowed.
     */
    val permissionLauncher =
        registerForActivityResult(RequestMultiplePermissions(), OnboardCallbacks(this))

    override fun onDestroyView() {
        animator?.cancel()
        // Removed before super.onDestroyView so the handler is not called for destination changes
        // after the view is gone.
        navController.removeOnDestinationChangedListener(destinationHandler)
        super.onDestroyView()
    }
}
