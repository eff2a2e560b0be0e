/*
 * Updates OnboardStyle2Fragment state from a running ValueAnimator. The type number picks which
 * field or view each animation frame writes. Types 0 to 3 expect Float values and store them as
 * the fragment's endAlpha or startAlpha. Types 4 to 7 expect Int colors, paint a view with each
 * one and record it on the fragment. Any other type treats the value as a Float progress.
 */
package app.profile

import android.animation.ValueAnimator
import app.ui.binding.OnboardStyle2Binding
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment

class OnboardAnimatorListener(val fragment: OnboardStyle2Fragment,val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            // Types 0 and 2 write the same field, as do 1 and 3; an animated value that is not a
            // Float throws ClassCastException at this cast.
            0 -> fragment.endAlpha = (animation.getAnimatedValue() as Float)
            1 -> fragment.startAlpha = (animation.getAnimatedValue() as Float)

            2 -> fragment.endAlpha = (animation.getAnimatedValue() as Float)
            3 -> fragment.startAlpha = (animation.getAnimatedValue() as Float)

            4 -> applySelectedBackground(animation)
            5 -> {
                fragment.binding.taiGet.setTextColor((animation.getAnimatedValue() as Int))
                fragment.unselectedColor = (animation.getAnimatedValue() as Int)
            }

            6 -> {
                val selectedView : Int = (animation.getAnimatedValue() as Int)
                fragment.binding.targetWeigthBackground.setBackgroundColor(selectedView)
                fragment.selectedColor = (animation.getAnimatedValue() as Int)
            }
            7 -> {
                fragment.binding.taiGet.setTextColor((animation.getAnimatedValue() as Int))
                fragment.unselectedColor = (animation.getAnimatedValue() as Int)
            }
            else -> {
                val binding: OnboardStyle2Binding = fragment.binding
                // The Float is truncated toward zero, so an animated 42.9 sets progress 42.
                val progress : Int = (animation.getAnimatedValue() as Float).toInt()
                binding.loadingProgress.setProgress(progress)
            }
        }
    }

    private fun applySelectedBackground(valueAnimator: ValueAnimator) {
        val selectedView : Int = (valueAnimator.getAnimatedValue() as Int)
        fragment.binding.targetWeigthBackground.setBackgroundColor(selectedView)
        fragment.selectedColor = (valueAnimator.getAnimatedValue() as Int)
    }
}
