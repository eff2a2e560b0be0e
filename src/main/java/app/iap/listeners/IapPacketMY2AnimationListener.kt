/*
 * Drives two views of an in-app purchase screen from a ValueAnimator. Mode 0 moves iconView
 * sideways, and any other mode sets progressBar's progress.
 */
package app.iap.listeners

import app.ui.helpers.getBinding
import android.animation.ValueAnimator
import app.ui.binding.BaseCardPlayerBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketMY2Fragment

class IapPacketMY2AnimationListener(
    val f: IapPacketMY2Fragment,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                (f.getBinding() as BaseCardPlayerBinding).apply {
                    // animatedValue is cast to Int, so the animator must produce integers, as
                    // ValueAnimator.ofInt does; a float animator throws ClassCastException here.
                    iconView.x = (valueAnimator.animatedValue as Int).toFloat()
                }
            }
            else -> {
                (f.getBinding() as BaseCardPlayerBinding).apply {
                    progressBar.progress = valueAnimator.animatedValue as Int
                }
            }
        }
    }
}
