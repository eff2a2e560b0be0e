package listeners

import android.animation.Animator
import app.onboard.ui.dateGoal
import app.onboard.ui.txtToday
import app.onboard.ui.weightCurrent
import app.onboard.ui.weightGoal
import app.ui.binding.CircleProgressBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_14.Onboard14Style2Fragment

/**
 * Watches the finish page's bar: when the bar starts, the rows' texts are hidden, so that the text
 * steps after the bar bring them in. [type] tells the callers apart (2: the finish page's bar).
 */
class OnboardSlideListener(val fragment: Onboard14Style2Fragment, val type: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (!fragment.isAdded) return
        val binding = fragment.binding as CircleProgressBinding
        listOf(binding.toggleView.txtToday, binding.toggleView.weightCurrent, binding.toggleView.weightGoal,
            binding.switchOne.txtToday, binding.switchOne.weightCurrent, binding.switchOne.dateGoal, binding.switchOne.weightGoal,
            binding.switchTwo.txtToday, binding.switchTwo.weightCurrent, binding.switchTwo.dateGoal, binding.switchTwo.weightGoal)
            .forEach { it.alpha = 0f }
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
