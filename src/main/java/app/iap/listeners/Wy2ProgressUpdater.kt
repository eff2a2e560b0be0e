/*
 * Applies animator values to the week/year paywall. Kind 0 moves iconOne horizontally to each
 * value, and any other kind sets the progress bar to it.
 */
package app.iap.listeners

import android.animation.ValueAnimator
import app.ui.binding.VideoCardBaseBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWY2Fragment

class Wy2ProgressUpdater(val fragment: IapPacketWY2Fragment, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // The animator must emit Int values, or this cast throws.
                val currentValue = animation.animatedValue as Int
                val binding: VideoCardBaseBinding = fragment.binding
                binding.iconOne.x = currentValue.toFloat()
            }
            else -> {
                val currentValue = animation.animatedValue as Int
                val binding: VideoCardBaseBinding = fragment.binding
                binding.progressBar.progress = currentValue
            }
        }
    }
}
