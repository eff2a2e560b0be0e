package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.IapSaleOff2Fragment

/**
 * Ends the second sale screen's exit delay ([kind] 8, the progress animator): the progress row
 * goes and the close buttons show.
 */
class CountdownEndListener(
    private val fragment: IapSaleOff2Fragment,
    private val kind: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val binding = fragment.binding
        binding.loading.hideView()
        binding.layoutClose.showView()
    }
}
