/*
 * Reacts to values from one of two flows in OnboardStyle2Fragment, chosen by index. Index 0
 * expects Booleans that enable or disable the start view and animate the fragment's selected and
 * unselected colors. Any other index expects a question number that animates the loading progress
 * bar and shows or hides the progress views. Each emission cancels the animator the fragment kept
 * from the previous emission and stores the new one, so the fragment's animatorSet and animator
 * fields only ever point at the latest animation. Every animation update goes through an
 * OnboardAnimatorListener bound to the fragment.
 */
package app.profile

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import app.ui.helpers.disableView
import app.ui.helpers.enableView
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment
import kotlinx.coroutines.flow.FlowCollector

class OnboardStyle2Collector(
    private val fragment: OnboardStyle2Fragment,
    private val index: Int,
) : FlowCollector<Any?> {
    /**
     * The value is cast by index without checks. A non-Boolean at index 0, or a non-Number at any
     * other index, throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val enableNow = value as Boolean
                if (enableNow) {
                    val binding1 = fragment.binding
                    with(binding1) {
                        val startView = start
                        startView.enableView()
                    }

                    // Animates from the fragment's current selectedColor to a fixed target color.
                    // ArgbEvaluator interpolates channel by channel between the two color ints.
                    val colorAnimationIndicatorSelected = ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        fragment.selectedColor,
                        Color.parseColor("#267E33")
                    ).apply {
                        addUpdateListener(
                            OnboardAnimatorListener(
                                fragment,
                                4
                            )
                        )
                    }
                    val colorAnimationIndicatorUnselected = ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        fragment.unselectedColor,
                        Color.parseColor("#FEFEFE")
                    ).apply {
                        addUpdateListener(
                            OnboardAnimatorListener(
                                fragment,
                                5
                            )
                        )
                    }
                    // Cancels the set from the previous emission so that two sets never write the
                    // same colors at once. This only works because the new set is stored back on
                    // the fragment after it starts.
                    fragment.animatorSet?.cancel()

                    val animatorSet = AnimatorSet().apply {
                        playTogether(
                            colorAnimationIndicatorSelected,
                            colorAnimationIndicatorUnselected
                        )
                        // A duration set on an AnimatorSet applies to every child animation, so
                        // both color animations run for 500 ms.
                        this.duration = 500
                    }
                    animatorSet.start()
                    fragment.animatorSet = animatorSet
                } else {
                    val binding1 = fragment.binding
                    with(binding1) {
                        val startView = start
                        startView.disableView()
                    }
                    val colorAnimationIndicatorSelected = ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        fragment.selectedColor,
                        Color.parseColor("#EDEDED")
                    ).apply {
                        addUpdateListener(
                            OnboardAnimatorListener(
                                fragment,
                                6
                            )
                        )
                    }
                    val colorAnimationIndicatorUnselected = ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        fragment.unselectedColor,
                        Color.parseColor("#838383")
                    ).apply {
                        addUpdateListener(
                            OnboardAnimatorListener(
                                fragment,
                                7
                            )
                        )
                    }
                    fragment.animatorSet?.cancel()

                    val animatorSet = AnimatorSet().apply {
                        playTogether(
                            colorAnimationIndicatorSelected,
                            colorAnimationIndicatorUnselected
                        )
                        this.duration = 500
                    }
                    animatorSet.start()
                    fragment.animatorSet = animatorSet
                }
            }

            else -> {
                val currentQuestionIndex = (value as Number).toInt()
                // Update the progress bar to show the correct progress percentage
                val progress = currentQuestionIndex * (100f / 14)
                val binding = fragment.binding
                // Starts from the bar's current progress rather than the previous target, so an
                // interrupted animation continues from where the bar actually stopped.
                var startValue = with(binding) {
                    loadingProgress.progress.toFloat()
                }
                fragment.animator?.cancel()
                val valueAnimator = ValueAnimator.ofFloat(startValue, progress).apply {
                    duration =
                        fragment.resources.getInteger(android.R.integer.config_mediumAnimTime)
                            .toLong()
                    addUpdateListener(
                        OnboardAnimatorListener(
                            fragment,
                            8
                        )
                    )
                }
                valueAnimator.start()
                // Kept on the fragment so that the next emission can cancel this animator before
                // starting its own.
                fragment.animator = valueAnimator
                // Only question index 13 hides the progress container and the target-weight
                // background. Every other index shows them again, so moving back from 13 restores
                // them.
                if (currentQuestionIndex == 13) {
                    val binding1 = fragment.binding
                    with(binding1) {
                        val toolbarView = layoutProgress
                        hideView(toolbarView)
                    }

                    with(binding1) {
                        val bar = targetWeigthBackground
                        hideView(bar)
                    }
                } else {
                    val binding1 = fragment.binding
                    with(binding1) {
                        val toolbarView = layoutProgress
                        showView(toolbarView)
                    }

                    with(binding1) {
                        val bar = targetWeigthBackground
                        showView(bar)
                    }
                }
            }
        }

    }
}
