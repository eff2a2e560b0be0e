/*
 * Runs a Halloween purchase screen over BaseIapFragment with the same structure as the Black
 * Friday one, differing only in binding, link color and logged event. setupViews must run before
 * onDestroyView matters, since it creates the infinite scroll animator and posts to the handler
 * that onDestroyView then clears. Buttons are wired to indexed ClickHandler objects in
 * setupClickListeners.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.halloween

import app.ui.binding.ScrollCardBinding as IapHalloweenBinding
import extensions.ViewUtils
import utils.LinkTextBuilder
import utils.ScreenUtils
import base.BaseIapFragment
import halloween.ClickHandler
import halloween.ObserveStateBlock
import com.melraria.foodtracker.trackmealpro.R
import app.ui.lifecycle.launchInLifecycle
import dagger.hilt.android.AndroidEntryPoint
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * IAP Halloween Fragment
 */
@AndroidEntryPoint
class IapHalloweenFragment : BaseIapFragment<IapHalloweenBinding>(R.layout.fragment_iap_halloween) {

    /**
     * Holds the running scroll animation so it can be stopped later.
     */
    private var scrollAnimator: ValueAnimator? = null
    /**
     * Posts go to the main thread and are all removed when the view is destroyed.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun observeState() {
        // Launches ObserveStateBlock for this fragment, with null as the second argument, through
        // launchInLifecycle.
        launchInLifecycle(ObserveStateBlock(this, null))
    }

    override fun setupViews(savedInstanceState: Bundle?) {
            handler.postDelayed({
            }, 1_000)

        // Get screen width and text width
        binding.rcyHorizontalText.measure(

            /* widthSpec = */
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),

            /* heightSpec = */
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )

        // The UNSPECIFIED measure gives measuredWidth a value before layout. Stopping any earlier
        // animator keeps a second setup from stacking endless animations on the view.
        scrollAnimator?.cancel()
        // Sweeps from -2 × text width to the screen width. For example, a 250 px text on a 720 px
        // screen moves from -500 to 720, covering 1220 px in 2 s, then restarts at -500.
        scrollAnimator = ValueAnimator.ofInt(
            0 - binding.rcyHorizontalText.measuredWidth * 2,
            ScreenUtils.getScreenWidth(requireContext())
        ).apply {
            duration = 2_000
            interpolator = LinearInterpolator()
            // The animation never finishes by itself, so the cancel in onDestroyView is required.
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { anim ->
                val translationX = anim.animatedValue as Int
                binding.rcyHorizontalText.translationX = translationX.toFloat()
            }
            start()
        }

        // A failure anywhere in building the link is only printed; the restore text is then left
        // unchanged.
        try {
            binding.txtRestoreLink.run {
                // Lets the span produced by LinkTextBuilder receive taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = LinkTextBuilder.build(
                    root = getString(R.string.restore_desc, getString(R.string.free_version)),
                    context = requireContext(),
                    linkText = getString(R.string.free_version),
                    hasUnderLine = true,
                    color = Color.parseColor("#148813")
                ) {
                    // The tap handler logs the Halloween event, then submits IapAction.Close to
                    // the view model.
                    analyticsManager.internalLogEvent(Event.Local.BTN_HALLOWEEN_FREE)
                    iapViewModel.submitAction(IapAction.Close)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setupClickListeners() {
        // Eight views, each bound to a ClickHandler for this fragment with its own index, 0
        // through 7.
        ViewUtils.setClickAction(binding.close, ClickHandler(this, 0))
        ViewUtils.setClickAction(binding.weekly1, ClickHandler(this, 1))
        ViewUtils.setClickAction(binding.weekly2, ClickHandler(this, 2))
        ViewUtils.setClickAction(binding.monthly, ClickHandler(this, 3))
        ViewUtils.setClickAction(binding.yearly1, ClickHandler(this, 4))
        ViewUtils.setClickAction(binding.yearly2, ClickHandler(this, 5))
        ViewUtils.setClickAction(binding.privacyPolicy, ClickHandler(this, 6))
        ViewUtils.setClickAction(binding.restorePurchase, ClickHandler(this, 7))
    }

    override fun onDestroyView() {
        // Passing null clears all pending posts on this handler.
        handler.removeCallbacksAndMessages(null)
        scrollAnimator?.cancel()
        super.onDestroyView()
    }
}
