package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.welcome

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import com.melraria.foodtracker.trackmealpro.R
import app.meal.ui.ClickActionListener
import app.ui.binding.FragmentWelcomeBinding
import app.flow.HiltFragment
import app.ui.helpers.disableView
import app.ui.helpers.enableView
import app.ui.welcome.TextRevealAnimatorListener
import app.ui.welcome.WelcomeAnimationListener

/**
 * Welcome screen with an intro Lottie animation and a start button.
 */
class WelcomeFragment : HiltFragment<FragmentWelcomeBinding>(8) {
    /**
     * When true, the intro is skipped: the title is shown and start is enabled at once.
     */
    var reducedMotion = false

    val lazyValue by lazy { requireActivity() }

    val titleResIds: List<Int> = listOf(
        R.string.title_welcome_tracking,
        R.string.title_welcome_plans,
        R.string.title_welcome_remind
    )

    var currentIndex: Int = -1

    override fun onInitData() {
        // Modern back press handling using OnBackPressedDispatcher
        requireActivity().onBackPressedDispatcher.addCallback(this) {
        }
        with(binding) {
            wLottie.addAnimatorUpdateListener { }
            wLottie.addAnimatorListener(WelcomeAnimationListener(this@WelcomeFragment))

            start.setOnClickListener {
                ClickActionListener(this@WelcomeFragment, 18).onClick(start)
            }
        }


    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        if (reducedMotion) {
            binding.apply {
                wIntroLayout.alpha = 0f
                wLayoutTitle.alpha = 1f
                start.enableView()
            }

            return
        }

        // Start is disabled when playback begins.
        binding.wLottie.playAnimation()
        binding.start.disableView()

    }

    override fun onBindListeners() {
        // Insets are returned unchanged, so the root consumes nothing and its children still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets -> insets }
    }

    override fun onStart() {
        super.onStart()
        if (!reducedMotion)
            // Paired with the pause in onStop. Reduced motion never started the animation, so
            // there is nothing to resume.
            binding.wLottie.resumeAnimation()
    }

    override fun onStop() {
        if (!reducedMotion)
            binding.wLottie.pauseAnimation()
        super.onStop()
    }

    /**
     * Slides the text up and fades it out, then hands the new text to the listener.
     *
     * @param view The TextView to be animated.
     */
    fun animateTextOut(view: TextView, text: String, animationDuration: Long) {


        // Read at call time. An unmeasured view has height 0 and does not slide.
        val viewHeight = view.height.toFloat()

        // Create two animations: slide up and fade out
        val slideDown = ObjectAnimator.ofFloat(view, "translationY", 0f, -viewHeight / 2)
        // The keyframes are evenly spaced: with a 600 ms total, this set runs 300 ms and alpha
        // reaches 0.2 at 150 ms.
        val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.2f, 0.0f)

        // Combine them into an AnimatorSet for simultaneous animation
        val animatorSet = AnimatorSet().apply {
            playTogether(slideDown, fadeOut)
            // Integer division, so 601 becomes 300.
            duration = animationDuration / 2  // Half of the total duration for the first part of the animation
        }

        // The listener takes over with the new text once this part ends
        animatorSet.addListener(TextRevealAnimatorListener(this, view, text, viewHeight, animationDuration))

        animatorSet.start()
    }

}
