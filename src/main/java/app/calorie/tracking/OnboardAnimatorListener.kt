package app.calorie.tracking

import android.animation.ValueAnimator
import anim.AnimatedDrawable
import anim.UpdateMode
import com.android.ntduc.customview.progress_bar.cup.CupProgressBar
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.splash.SplashFragment
import app.notification2.UnitConverter
import app.ui.binding.DetailBaseBinding
import app.ui.binding.DetailContentBaseBinding
import app.ui.binding.ImageCardBaseBinding
import iap.dialog.SaleOffDialog
import effect.FadeDrawable
import fade.FadeAnimation
import flash.FlashOverlayView
import logging.LogUtils
import widget.AnimatedView
import java.util.Locale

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
            6 -> {
                val value = v.animatedValue as Int
                (context as SplashFragment).binding.progressBar.progress = value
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
