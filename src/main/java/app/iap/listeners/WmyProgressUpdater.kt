/*
 * Applies animator values to the week/month/year paywall. Kind 0 copies each animated Int into the
 * progress bar, and any other kind uses it as the x position of all three shimmer overlays, so
 * they move in step.
 */
package app.iap.listeners

import android.animation.ValueAnimator
import app.ui.binding.IapPacketWmyBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWMYFragment

class WmyProgressUpdater(val fragment: IapPacketWMYFragment, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // The animator must emit Int values, for example one built with ofInt; any other
                // value type makes this cast throw.
                val currentValue = animation.animatedValue as Int
                val binding: IapPacketWmyBinding = fragment.binding
                binding.progressBar.progress = currentValue
            }
            else -> {
                val currentValue = animation.animatedValue as Int
                val binding: IapPacketWmyBinding = fragment.binding
                binding.shimmerWeek.x = currentValue.toFloat()
                binding.shimmerMonth.x = currentValue.toFloat()
                binding.shimmerYear.x = currentValue.toFloat()
            }
        }
    }
}
