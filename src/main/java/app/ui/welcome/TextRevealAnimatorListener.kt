/*
 * Runs when an earlier animation ends and, if the fragment is still added, swaps in the new text
 * and reveals it. The view slides from half of startOffset back to 0 while fading from 0 to 1,
 * both over half of duration. For example, startOffset 40f and duration 800 start the text 20
 * pixels down and finish in 400 ms.
 */
package app.ui.welcome

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.TextView
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.welcome.WelcomeFragment

class TextRevealAnimatorListener(
    val fragment: WelcomeFragment,
    val textView: TextView,
    val text: String,
    val startOffset: Float,
    val duration: Long
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!fragment.isAdded) return
        textView.text = text
        textView.translationY = startOffset / 2

        val translationAnimator = ObjectAnimator.ofFloat(textView, "translationY", startOffset / 2, 0f)
        val alphaAnimator = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translationAnimator, alphaAnimator)
        animatorSet.setDuration(duration / 2)
        animatorSet.start()
    }
}
