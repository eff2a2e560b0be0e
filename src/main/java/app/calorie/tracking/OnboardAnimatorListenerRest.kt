// Holds the cases of the R8 merge OnboardAnimatorListener (app.calorie.tracking) that stay out of
// the build, moved here verbatim from OnboardAnimatorListener.kt, and why each stays out:
// - 1, 2, 4, 5, 9: library internals that no served package exposes (a fade animation and an
//   animated view under made-up names, Lottie's drawable update mode and private composition
//   layer, the screen-flash view's fade, AppLovin's bundled ExoPlayer UI).
// - 7: CupProgressBar's own private progress lambda (CupProgressBar.b); the built CupProgressBar
//   updates its progress in its own listener.
// - 3, 8: their screens (the BMI indicator of the style-2 onboarding) stay out of the build, and
//   the built DetailBaseBinding/DetailContentBaseBinding have no valueText.
// - 10: SaleOffDialog stays out of the build.
package app.calorie.tracking

import android.animation.ValueAnimator
import anim.AnimatedDrawable
import anim.UpdateMode
import com.android.ntduc.customview.progress_bar.cup.CupProgressBar
import app.notification2.UnitConverter
import app.ui.binding.DetailBaseBinding
import app.ui.binding.DetailContentBaseBinding
import app.ui.binding.ImageCardBaseBinding
import effect.FadeDrawable
import iap.dialog.SaleOffDialog
import fade.FadeAnimation
import flash.FlashOverlayView
import logging.LogUtils
import widget.AnimatedView
import java.util.Locale

/**
 * The cases of [OnboardAnimatorListener] that stay out of the build (see the head of this file).
 */
class OnboardAnimatorListenerRest(
    val context: Any,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(v: ValueAnimator) {
        when (type) {
            1 -> {
                val animation = context as FadeAnimation
                animation.view.setAlpha(v.animatedValue as Float)
            }
            2 -> {
                val drawable = context as AnimatedDrawable
                // A null updateMode counts as AUTOMATIC. Only ENABLED redraws the drawable, and
                // every other mode pushes the animator's current value to the root layer.
                val useCompat = drawable.updateMode ?: UpdateMode.AUTOMATIC
                if (useCompat == UpdateMode.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    drawable.rootLayer?.setProgress(drawable.animator.currentValue())
                }
            }
            3 -> {
                val value = v.animatedValue as Float
                // Locale.ENGLISH keeps '.' as the decimal separator so the text parses back with
                // toFloat. For example, 72.46 formats as "72.5".
                val formatted = String.format(Locale.ENGLISH, "%.1f", value)
                val parsed = UnitConverter.normalize(formatted).toFloat()
                (context as DetailBaseBinding).valueText.text = parsed.toString()
            }
            4 -> {
                val view = context as FlashOverlayView
                LogUtils.debug("ScreenFlashView", "animateToFullOpacity: value = ${v.animatedValue as Float}")
                view.setAlpha(v.animatedValue as Float)
            }
            5 -> {
                com.applovin.exoplayer2.ui.b_2.a(context as com.applovin.exoplayer2.ui.b_2, v)
            }
            7 -> {
                CupProgressBar.b(context as CupProgressBar, v)
            }
            8 -> {
                val value = v.animatedValue as Float
                val formatted = String.format(Locale.ENGLISH, "%.1f", value)
                val parsed = UnitConverter.normalize(formatted).toFloat()
                (context as DetailContentBaseBinding).valueText.text = parsed.toString()
            }
            9 -> {
                (context as AnimatedView).invalidate()
            }
            10 -> {
                val value = v.animatedValue as Int
                val dialog = context as SaleOffDialog
                dialog.pulseStep = value
                val binding = dialog.binding
                (binding as ImageCardBaseBinding).numberText.text = value.toString()
            }
            // From OnboardAnimatorListener.kt, the else branch (effect.FadeDrawable, a library
            // drawable that exists nowhere and that no kind in the build creates).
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
