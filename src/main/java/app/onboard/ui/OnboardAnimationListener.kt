/*
 * Drives onboarding animations on the same three layouts of a CircleProgressBinding, pushing each
 * animator frame's value into matching child views of toggleView, switchOne and switchTwo. The
 * type given at construction picks which child is animated and how the value is read. Type 0 reads
 * an Int and uses it as a width, and every other type reads a Float and uses it as alpha and scale
 * together. Each listener must therefore be attached to an animator that produces that value type.
 */
package app.onboard.ui

import android.animation.ValueAnimator
import android.view.View
import app.ui.binding.CircleProgressBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment

class OnboardAnimationListener(val fragment: Onboard14Style2Fragment, val type: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // If this listener is attached to an animator producing floats, this cast throws
                // ClassCastException.
                val animatedValue = animation.animatedValue as Int
                val binding = fragment.getBinding() as CircleProgressBinding
                // The same width goes to all three layouts, so whichever one is visible animates.
                updateFlaoutWidth(binding.toggleView.viewWhite, animatedValue)
                updateFlaoutWidth(binding.switchOne.viewWhite, animatedValue)
                updateFlaoutWidth(binding.switchTwo.viewWhite, animatedValue)
            }
            1 -> {
                val animatedValue = animation.animatedValue as Float
                val binding = fragment.getBinding() as CircleProgressBinding
                updateTextScale(binding.toggleView.txtToday,animatedValue)
                updateTextScale(binding.switchOne.txtToday,animatedValue)
                updateTextScale(binding.switchTwo.txtToday,animatedValue)
            }

            2 -> {
                val animatedValue = animation.animatedValue as Float
                val binding = fragment.getBinding() as CircleProgressBinding
                updateTextScale(binding.toggleView.weightCurrent,animatedValue)
                updateTextScale(binding.switchOne.weightCurrent,animatedValue)
                updateTextScale(binding.switchTwo.weightCurrent,animatedValue)
            }
            // toggleView gets no dateGoal update, so only the two switch layouts animate for type
            // 3.
            3 -> {
                val animatedValue = animation.animatedValue as Float
                val binding = fragment.getBinding() as CircleProgressBinding
                updateTextScale(binding.switchOne.dateGoal,animatedValue)
                updateTextScale(binding.switchTwo.dateGoal,animatedValue)
            }
            else -> {
                val animatedValue = animation.animatedValue as Float
                val binding = fragment.getBinding() as CircleProgressBinding
                updateTextScale(binding.toggleView.weightGoal,animatedValue)
                updateTextScale(binding.switchOne.weightGoal,animatedValue)
                updateTextScale(binding.switchTwo.weightGoal,animatedValue)
            }
        }
    }

    /**
     * Reassigning layoutParams after changing the width makes the view lay out again, and a view
     * with no params yet is skipped.
     */
    private fun updateFlaoutWidth(view: View, width: Int){
        val params = view.layoutParams
        if (params != null) {
            params.width = width
            view.layoutParams = params
        }
    }

    private fun updateTextScale(view: View, scale: Float){
        // One value drives fade and zoom together, so 0.5 gives half opacity at half size and 1
        // gives the normal state.
        view.alpha = scale
        view.scaleX = scale
        view.scaleY = scale
    }
}
