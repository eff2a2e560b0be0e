/*
 * Moves views in the fragment's VideoBaseBinding as a ValueAnimator runs. Action 0 sets
 * iconThree's x position from the animator's current value, and any other action sets
 * progressBar's progress from that value.
 */
package app.iap.listeners

import android.animation.ValueAnimator
import app.ui.binding.VideoBaseBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWYFragment

class IapAnimatorUpdateListener(val fragment: IapPacketWYFragment, val action:Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        when (action) {
            0 -> {
                animation.apply {
                    // animatedValue must be an Int, so an animator built with float values would
                    // make this cast throw.
                    val valueAnimator = animatedValue as Int
                    (fragment.binding as VideoBaseBinding).apply {
                        iconThree.x = valueAnimator.toFloat()
                    }
                }
            }

            else -> {
                animation.apply {
                    val newProgress = animatedValue as Int
                    (fragment.binding as VideoBaseBinding).apply {
                        progressBar.progress = newProgress
                    }
                }
            }
        }

    }
}
