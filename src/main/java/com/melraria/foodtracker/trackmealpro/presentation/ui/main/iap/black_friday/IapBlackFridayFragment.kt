/*
 * Shows a Halloween-themed purchase screen on top of BaseIapFragment, built the same way as the
 * Black Friday screen. setupViews measures a text view and starts a never-ending horizontal scroll
 * of it. It also makes part of the restore text a tappable link. setupClickListeners attaches
 * eight ClickHandler instances, and onDestroyView stops the handler and animator that setupViews
 * started.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.black_friday

import app.ui.binding.ScrollFiveFrameBinding as IapBlackFridayBinding
import extensions.ViewUtils
import utils.LinkTextBuilder
import utils.ScreenUtils
import base.BaseIapFragment
import blackfriday.ClickHandler
import blackfriday.ObserveStateBlock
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
 * IAP Black Friday Fragment
 */
@AndroidEntryPoint
class IapBlackFridayFragment : BaseIapFragment<IapBlackFridayBinding>(R.layout.fragment_iap_black_friday) {

    /**
     * A field, so that a repeat call of setupViews, or onDestroyView, can cancel the animator
     * still running.
     */
    private var scrollAnimator: ValueAnimator? = null
    /**
     * Bound to the main looper; onDestroyView drops everything posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Starts ObserveStateBlock for this fragment through launchInLifecycle, passing null as its
     * second argument.
     */
    override fun observeState() {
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

        // Measuring with UNSPECIFIED specs above gives the text its full natural width before
        // layout, and the start value below uses it. Cancelling any earlier animator stops two
        // infinite animations from driving the same view.
        scrollAnimator?.cancel()
        // Runs from minus twice the text width up to the screen width. For example, a 300 px text
        // on a 1080 px screen goes from -600 to 1080, a 1680 px sweep every 2 s, then jumps back
        // to -600.
        scrollAnimator = ValueAnimator.ofInt(
            0 - binding.rcyHorizontalText.measuredWidth * 2,
            ScreenUtils.getScreenWidth(requireContext())
        ).apply {
            duration = 2_000
            interpolator = LinearInterpolator()
            // INFINITE means it never ends on its own, so onDestroyView must cancel it.
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { anim ->
                val translationX = anim.animatedValue as Int
                binding.rcyHorizontalText.translationX = translationX.toFloat()
            }
            start()
        }

        // If getString, parseColor or the builder throws, the error is printed and the text stays
        // unset, while the animation already started keeps running.
        try {
            binding.txtRestoreLink.run {
                // Without this the clickable span in the text would not react to taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = LinkTextBuilder.build(
                    root = getString(R.string.restore_desc, getString(R.string.free_version)),
                    context = requireContext(),
                    linkText = getString(R.string.free_version),
                    hasUnderLine = true,
                    color = Color.parseColor("#DCB776")
                ) {
                    // A tap on the link logs the event first, then submits IapAction.Close to the
                    // view model.
                    analyticsManager.internalLogEvent(Event.Local.BTN_BLACK_FRIDAY_FREE)
                    iapViewModel.submitAction(IapAction.Close)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setupClickListeners() {
        // Each of the eight views gets its own ClickHandler bound to this fragment, with a
        // distinct index from 0 to 7.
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
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        scrollAnimator?.cancel()
        super.onDestroyView()
    }
}
