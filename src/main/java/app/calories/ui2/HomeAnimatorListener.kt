/*
 * Pushes each frame of an integer animation into the home screen: mode 0 drives the seek bar's
 * progress, and any other mode animates the selected position and its label.
 */
package app.calories.ui2

import android.animation.ValueAnimator
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment

internal class HomeAnimatorListener(
    private val fragment: HomeFragment,
    private val mode: Int
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val binding = fragment.requireBinding()
                // The cast assumes an integer animator; any other value type throws
                // ClassCastException.
                val value = animation.animatedValue as Int
                binding.seekBar.progress = value
            }

            else -> {
                val selectedPosition = animation.animatedValue as Int
                fragment.selectedPosition = selectedPosition
                val binding = fragment.requireBinding()
                binding.eighthText.text = fragment.selectedPosition.toString()
            }
        }
    }
}
