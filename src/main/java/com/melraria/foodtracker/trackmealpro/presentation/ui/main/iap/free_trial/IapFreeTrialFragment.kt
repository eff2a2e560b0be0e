/*
 * Runs the free-trial purchase screen. It stores a shown flag in Hawk, slides a shimmer strip
 * across the screen in a loop and, when iapViewModel's config gives an exit delay, hides the close
 * controls behind a progress countdown. setupViews starts both animators, and onDestroyView
 * cancels them. Both close buttons and back press go through closeFragment, which navigates only
 * once layoutClose is visible. Buy and restore clicks call iapViewModel, and the refund link and
 * privacy button call MainActivity.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.free_trial

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.animation.addListener
import androidx.core.view.ViewCompat

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType

import d9.BaseFragment

import dagger.hilt.android.AndroidEntryPoint

import app.ui.helpers.setSafeOnClickListener as safeClick

import o7.FragmentIapFreeTrialBinding

import views.ViewExtensions as ViewVisibilityUtils
import utils.ScreenUtils as DisplayUtils
import utils.LinkTextBuilder as ClickableSpanUtils
import app.ui.lifecycle.launchInLifecycle
import androidx.activity.addCallback

@AndroidEntryPoint
class IapFreeTrialFragment :
    BaseFragment<FragmentIapFreeTrialBinding>(
        R.layout.fragment_iap_free_trial
    ) {

    /**
     * Both animators are kept in fields so setupViews can cancel a previous run and onDestroyView
     * can stop them.
     */
    var shimmerAnimator: ValueAnimator? = null
    var countdownAnimator: ValueAnimator? = null

    var subscriptionType: SubscriptionType? = null
    var restoreRequested = false

    /**
     * Evaluated once on first use. It throws ClassCastException if the host activity is not
     * MainActivity.
     */
    val mainActivity by lazy {
        requireActivity() as MainActivity
    }

    val screenWidth by lazy {
        DisplayUtils.getScreenWidth(requireContext())
    }

    override fun observeFlows() {
        launchInLifecycle {
        }
    }

    /**
     * The top system inset pushes the close row and the loader below the status bar. The bottom
     * inset lifts the privacy link.
     */
    override fun observeWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            binding.layoutClose.setPadding(
                0,
                insets.systemWindowInsetTop,
                0,
                0
            )
            binding.loading.setPadding(
                0,
                insets.systemWindowInsetTop,
                0,
                0
            )
            binding.privacyPolicy.setPadding(0, 0, 0, insets.systemWindowInsetBottom)

            // Passes on insets reduced by the bottom amount already used by privacyPolicy.
            insets.inset(0, 0, 0, insets.systemWindowInsetBottom)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Writes true under this Hawk key every time the view is set up.
        com.orhanobut.hawk.Hawk.put("KEY_IS_SHOWED_FREE_TRIAL", true)
        // UNSPECIFIED specs give the shimmer its natural width before layout, which the animator's
        // start value needs.
        binding.shimmer.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        shimmerAnimator?.cancel()
        // Example: a 100 px shimmer on a 1080 px screen moves from -200 to 1080 every 2 s. It
        // starts fully off the left edge and leaves on the right.
        shimmerAnimator = ValueAnimator.ofInt(
            -binding.shimmer.measuredWidth * 2,
            DisplayUtils.getScreenWidth(requireContext()),
        ).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration =
                2000L
            addUpdateListener { animator ->
                val translationX = animator.animatedValue as Int
                binding.shimmer.translationX = translationX.toFloat()
            }
        }
        shimmerAnimator?.start()
        countdownAnimator?.cancel()

        // The value is used directly as the animator duration in milliseconds. When it is null,
        // the close row shows at once.
        val exitDelay =
            iapViewModel.flowConfig.value?.iapConfig?.iap_exit_time_delay
        if (exitDelay == null) {
            ViewVisibilityUtils.hide(binding.loading)
            ViewVisibilityUtils.show(binding.layoutClose)
        } else {
            ViewVisibilityUtils.show(binding.loading)
            ViewVisibilityUtils.hide(binding.layoutClose)
            // Progress runs from 0 to 100 over exitDelay. For example, 3000 ms gives about one
            // step per 30 ms.
            countdownAnimator = ValueAnimator.ofInt(0, 100).apply {
                duration = exitDelay
                interpolator = LinearInterpolator()
                addUpdateListener {
                    // Skips binding access if the fragment is no longer added while the animator
                    // runs.
                    if (isAdded && !isDetached) {
                        val progress = it.animatedValue as Int
                        binding.loading.setProgress(progress)
                    }
                }
                // When the bar finishes, the loader gives way to the close row, which also enables
                // closeFragment and back press.
                addListener(onEnd = {
                    if (isAdded && !isDetached) {
                        ViewVisibilityUtils.hide(binding.loading)
                        ViewVisibilityUtils.show(binding.layoutClose)
                    }
                })
            }
            countdownAnimator?.start()
        }

        // If building the linked text throws, the stack trace is printed and the description is
        // left as it was.
        try {
            // The refund_policies text is inserted into sub_des_0 and then passed again so that
            // span becomes the clickable link.
            val subDescription =
                getString(R.string.sub_des_0, getString(R.string.refund_policies))
            binding.tvSubDescription.apply {
                // Without LinkMovementMethod, the clickable span would not receive taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = ClickableSpanUtils.buildClickableText(
                    subDescription,
                    requireContext(),
                    getString(R.string.refund_policies),
                    Color.parseColor("#267E33")
                ) {
                    mainActivity.openRefundPolicy()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.root.post {
        }
    }

    override fun setupClickListeners() {
        // The callback is bound to this fragment's lifecycle. While it is active, it consumes
        // every back press, so back does nothing during the countdown.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            if (ViewVisibilityUtils.isVisible(binding.layoutClose)) {
                closeFragment()
            }
        }
        binding.closeLeft.safeClick {
            closeFragment()
        }

        binding.closeRight.safeClick {
            closeFragment()
        }

        binding.buy.safeClick {
            // trigger iap
            iapViewModel.launchBilling(
                requireActivity(),
                subscriptionType,
            )
        }

        binding.privacyPolicy.safeClick {
            mainActivity.openPrivacyPolicy()
        }

        binding.restorePurchase.safeClick {
            restoreRequested = true
            iapViewModel.restorePurchase(requireActivity())
        }

    }

    fun closeFragment() {
        // Keeps the close buttons inert until the countdown has revealed layoutClose.
        if (!ViewVisibilityUtils.isVisible(binding.layoutClose)) return
        (requireActivity() as MainActivity).navigateTo(R.id.id_scr_main)
    }

    /**
     * Cancel the animators before the view is torn down so their listeners stop updating it.
     */
    override fun onDestroyView() {
        shimmerAnimator?.cancel()
        countdownAnimator?.cancel()
        super.onDestroyView()
    }
}
