/*
 * Routes a ValueAnimator's integer frames to one of three sale-off views, chosen by the mode fixed
 * at construction. The animator must produce Int values for the casts to hold.
 */
package app.iap.saleoff

import app.ui.helpers.getBinding
import android.animation.ValueAnimator
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.IapSaleOff2Fragment

/** Applies animated int values to the sale-off screen's views, selected by mode. */
class SaleOffAnimListener(
    private val fragment: IapSaleOff2Fragment,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val value = animation.animatedValue as Int
                fragment.getBinding().badgeIcon.x = value.toFloat()
            }
            1 -> {
                val value = animation.animatedValue as Int
                fragment.getBinding().progressBar.progress = value
            }
            else -> {
                val value = animation.animatedValue as Int
                // Any mode other than 0 or 1 also stores the value in fragment.state, which the
                // next discount animation in SaleOffFlowCollector starts from.
                fragment.state = value
                fragment.getBinding().hintText.text = value.toString()
            }
        }
    }
}
