/*
 * Reacts to values collected from OnboardFragment's flows. State 0 expects a Boolean that shows or
 * hides the start button. Any other state expects a step number, animates the progress bar toward
 * that step and switches the layout between the middle steps and the final step.
 */
package app.calorie.tracking

import android.animation.ValueAnimator
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import app.ui.helpers.hideView as goneView
import app.ui.helpers.hideView
import app.ui.helpers.showView

class OnboardStateCollector(
    val fragment: OnboardFragment,
    val state: Int
) : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (state) {
            0 -> {
                val baseProgressBinding = fragment.binding
                if (value as Boolean) baseProgressBinding.start.showView() else baseProgressBinding.start.hideView()
            }
            else -> {
                val number = (value as Number).toInt()
                // Eight steps fill the progress bar up to 100
                val next = number * 12.5f
                // A step of 4 targets 50. The animation starts from the bar's current progress, so
                // it moves smoothly forward or back.
                val current = fragment.binding.progress.progress.toFloat()
                // The running animation is cancelled first so that two animators never write to
                // the bar at once. The new animator is saved on the fragment for the next emit to
                // cancel.
                fragment.animator?.cancel()
                val valueAnimator =
                    ValueAnimator.ofFloat(current, next).setDuration(
                        fragment.resources
                            .getInteger(android.R.integer.config_mediumAnimTime)
                            .toLong()
                    )
                // Listener type 0 matches the Float frames made by ofFloat.
                valueAnimator.addUpdateListener(
                    OnboardAnimatorListener(
                        fragment,
                        0
                    )
                )
                valueAnimator.start()
                fragment.animator = valueAnimator
                when (value) {
                    1, 2, 3, 4, 5, 6, 7 -> {
                        fragment.binding.run {
                            bgEndOnboard.hideView()
                            toolbar.showView()
                            layoutStart.showView()
                            start.showView()
                            startNow.hideView()
                        }
                    }
                    // Step 8 shows the end background and start-now button and hides the toolbar
                    // and start layout. Numbers outside 1 to 8 only animate the bar.
                    8 -> {
                        fragment.binding.run {
                            bgEndOnboard.showView()
                            toolbar.goneView()
                            layoutStart.hideView()
                            startNow.showView()
                        }
                    }
                }
            }
        }
    }

}
