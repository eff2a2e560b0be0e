/*
 * Hosts the onboarding flow. The pages live in a nested NavHostFragment, and the back button,
 * system back and the next and start buttons move through them. Pages reach the OnboardViewModel
 * owned here, whose isNextEnabled flow enables or disables next. On view creation it adds a
 * destination listener and then asks for notification permission, gathering ad consent first when
 * the network country is in the EU. The listener is removed and any animator cancelled when the
 * view is destroyed.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard

import android.animation.ValueAnimator
import android.os.Bundle

import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.X_2
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import base.BaseFragment

import com.melraria.foodtracker.trackmealpro.R
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.facebook.appevents.i_2
import com.facebook.appevents.n_2
import com.orhanobut.hawk.Hawk

import app.ui.binding.BaseProgressBinding as FragmentOnboardBinding

import app.ui.helpers.setSafeOnClickListener

import navigation.navigateTo

import onboard.OnboardViewModel

import permission.NotificationPermission

class OnboardFragment : BaseFragment<FragmentOnboardBinding>(1) {

    private var animator: ValueAnimator? = null

    private val consentManager by lazy {
        GoogleMobileAdsConsentManager.getInstance(requireContext())
    }

    val viewModel: OnboardViewModel by viewModels()

    private val onboardNavHost by lazy {
        // The cast assumes onboard_nav_host holds a NavHostFragment, and lazy delays the lookup
        // until first use, in initView, when child fragments exist.
        childFragmentManager.findFragmentById(R.id.onboard_nav_host) as NavHostFragment
    }

    private val navController by lazy {
        onboardNavHost.navController
    }

    /**
     * Back is hidden only on the first page, where navigateNext would do nothing anyway.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        binding.back.isVisible = destination.id != R.id.onboard1Fragment
    }

    /**
     * Registered as a field, since registration must happen before the fragment is created. The
     * callback re-checks the permission instead of reading the result, and stores true only when
     * it is granted.
     */
    private val permissionLauncher = registerForActivityResult(X_2(2)) {
        if (NotificationPermission.isGranted(requireContext())) {
            Hawk.put("KEY_NOTIFICATION_STATUS", true)
        }
    }

    override fun setupViews() {
        // Passing this ties the callback to the fragment's lifecycle, so system back is sent
        // through navigateNext instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isAdded) {
                navigateNext()
            }
        }
        with(binding) {
            back.setSafeOnClickListener { navigateNext() }
            next.setSafeOnClickListener { viewModel.onNextClicked() }
            startNow.setSafeOnClickListener { viewModel.onStartNowClicked() }
        }
    }

    override fun observeState() {
        i_2.o(this) {
            viewModel.isNextEnabled.collect { enabled ->
                binding.next.isEnabled = enabled
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        navController.addOnDestinationChangedListener(destinationListener)
        if (AdsUtils.isNetworkCountryInEU(requireContext())) {
            // The permission request waits for the consent callback, and the return stops it from
            // also running at once.
            consentManager.gatherConsentReCheckToShow(requireActivity(), getString(R.string.app_id_admob)) {
                requestNotificationPermission()
            }
            return
        }
        requestNotificationPermission()
    }

    /**
     * Cancels the running animation before the view is destroyed.
     */
    override fun onDestroyView() {
        animator?.cancel()
        // The listener writes to binding, so it must be removed with the view it belongs to.
        navController.removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }

    fun navigateNext() {
        when (navController.currentDestination?.id) {
            // Back is ignored on the first page
            R.id.onboard1Fragment -> Unit
            // On the third page back does not pop; it goes to profileFragment, with a bundle
            // marking back as the source.
            R.id.onboard3Fragment -> {
                n_2.p(bundleOf("profile_next_click_from" to "back"), "profile_next_click")
                navigateTo(R.id.profileFragment)
            }
            else -> navController.popBackStack()
        }
    }

    /**
     * When the permission is already granted this stores true and returns; otherwise it launches
     * the request and leaves the stored value to permissionLauncher.
     */
    fun requestNotificationPermission() {
        if (NotificationPermission.isGranted(requireContext())) {
            if (NotificationPermission.isGranted(requireContext())) {
                if (Hawk.get("KEY_NOTIFICATION_STATUS", true)) {
                    Hawk.put("KEY_NOTIFICATION_STATUS", true)
                }
            }
            return
        }
        permissionLauncher.launch(NotificationPermission.PERMISSIONS)
    }

}
