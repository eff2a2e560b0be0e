/*
 * Finishes the welcome intro when its animation ends. It sets the fragment's reducedMotion and
 * enables the start view. When AdsUtils.isNetworkCountryInEU is true, it calls
 * gatherConsentReCheckToShow. It then fades the intro layout out and the title in over one second,
 * both at once. The start, cancel and repeat callbacks do nothing.
 */
package app.ui.welcome

import android.animation.Animator
import app.ui.binding.FragmentWelcomeBinding
import app.ui.helpers.enableView
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.welcome.WelcomeFragment
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager

class WelcomeAnimationListener(
    val fragment: WelcomeFragment
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // This is set before the guard below, so it is recorded even when the fragment is no
        // longer added or its binding is gone.
        fragment.reducedMotion = true
        if (!fragment.isAdded || fragment._binding == null) return
        with((fragment.binding as FragmentWelcomeBinding)) {
            start.enableView()
        }

        // The isAdded check above lets requireContext and requireActivity find a host here instead
        // of throwing.
        if (AdsUtils.isNetworkCountryInEU(fragment.requireContext())) {
            val consentManager = GoogleMobileAdsConsentManager.getInstance(fragment.lazyValue)
            consentManager.gatherConsentReCheckToShow(
                fragment.requireActivity(),
                fragment.getString(R.string.app_id_admob),
                FragmentAction()
            )
        }

        (fragment.binding as FragmentWelcomeBinding).wIntroLayout
            .animate()
            .alpha(0f)
            .setDuration(1000)
            .start()

        (fragment.binding as FragmentWelcomeBinding).wLayoutTitle
            .animate()
            .alpha(1f)
            .setDuration(1000)
            .start()

    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
