package app.calorie.tracking

import android.animation.ValueAnimator
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.splash.SplashFragment
import effect.FadeDrawable

/**
 * One update listener serves many animations. type decides how context is cast and which value the
 * animator must produce: Int for 6 and 10, Float for the other typed reads. A mismatched pair
 * throws ClassCastException.
 */
class OnboardAnimatorListener(
    val context: Any,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(v: ValueAnimator) {
        when (type) {
            0 -> {
                (context as OnboardFragment).binding.progress.progress =
                    (v.animatedValue as Float).toInt()
            }
            6 -> {
                val value = v.animatedValue as Int
                (context as SplashFragment).binding.progressBar.progress = value
            }
            else -> {
                val drawable = context as FadeDrawable
                val value = v.animatedValue as Float
                // The 0..1 animated value is scaled to paint alpha 0..255, so 0.5 gives 127.
                drawable.paint.setAlpha((255 * value).toInt())
                drawable.fraction = value
            }
        }
    }
}
