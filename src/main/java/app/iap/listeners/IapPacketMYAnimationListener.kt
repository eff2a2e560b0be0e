/*
 * Animates two views of the other purchase screen from a ValueAnimator. Mode 0 sets iconView's x,
 * and any other mode sets progressBar's progress.
 */
package app.iap.listeners

import app.ui.helpers.getBinding
import android.animation.ValueAnimator
import app.ui.binding.BaseCardPlayerAltBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketMYFragment

class IapPacketMYAnimationListener(
    val f: IapPacketMYFragment,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                (f.getBinding() as BaseCardPlayerAltBinding).apply {
                    iconView.x = (valueAnimator.animatedValue as Int).toFloat()
                }
            }
            else -> {
                (f.getBinding() as BaseCardPlayerAltBinding).apply {
                    // The binding is looked up and cast to BaseCardPlayerAltBinding on every
                    // frame, and animatedValue must be an Int in both branches.
                    progressBar.progress = valueAnimator.animatedValue as Int
                }
            }
        }
    }
}
