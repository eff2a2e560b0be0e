/*
 * Copies each animation frame into a progress bar, with type choosing the fragment that context
 * must be; other types ignore frames.
 */
package app.calorie.tracking

import android.animation.ValueAnimator
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.splash.SplashFragment

class OnboardAnimatorListener(
    val context: Any,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(v: ValueAnimator) {
        when (type) {
            // Expects Float frames and truncates them, so 37.8 sets progress 37.
            0 -> {
                (context as OnboardFragment).binding.progress.progress =
                    (v.animatedValue as Float).toInt()
            }
            // Expects Int frames for the splash progress bar.
            6 -> {
                val value = v.animatedValue as Int
                (context as SplashFragment).binding.progressBar.progress = value
            }
        }
    }
}
