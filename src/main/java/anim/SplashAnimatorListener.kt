package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.splash.SplashFragment

/**
 * Ends the splash's waiting time ([kind] 1, the progress animator): the app-open ad loaded meanwhile
 * is shown (its close moves on, DismissAdListener), and without one the splash moves on at once.
 */
class SplashAnimatorListener(
    private val fragment: SplashFragment,
    private val kind: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Ended by onDestroyView (the animator is dropped there) or after the splash was left.
        if (fragment.animator == null || !fragment.isAdded) return
        val activity = fragment.requireActivity() as SplashActivity
        val ad = activity.appOpenAd.value
        if (ad == null) {
            activity.navigateNext(false)
        } else {
            ad.show(activity) { activity.navigateNext(false) }
        }
    }
}
