package onboard13

import android.animation.ValueAnimator
import android.graphics.Color
import app.ui.binding.ProgressCircleBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_13.Onboard13Style2Fragment

/**
 * Moves a ring of the calculator page with its animator (0 to 100): [type] 0 the main ring, 1 to 4
 * the rings of the four steps. Nothing happens once the page has left its activity.
 */
class OnboardAnimatorUpdateListener(
    private val fragment: Onboard13Style2Fragment,
    private val type: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (!fragment.isAdded) return
        val binding = fragment.binding as ProgressCircleBinding
        val ring = when (type) {
            0 -> binding.mainCircle
            1 -> binding.circleOne
            2 -> binding.circleTwo
            3 -> binding.circleThree
            else -> binding.circleFour
        }
        // Applied at once: the animator already paces the value.
        ring.setProgress(mapOf(0 to Pair(animation.animatedValue as Float, Color.parseColor("#838383"))), 0)
    }
}
