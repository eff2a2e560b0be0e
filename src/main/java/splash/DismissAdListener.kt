package splash

import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.splash.SplashFragment

/**
 * Runs when the splash's app-open ad is closed: the splash goes on to the next screen (the
 * onboarding while no profile exists, else main). [kind] 0 is the splash's own ad.
 */
class DismissAdListener(
    private val fragment: SplashFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // A closed ad may come after the user left the splash; then there is nothing to move on.
        val activity = fragment.activity as? SplashActivity ?: return
        activity.navigateNext(true)
    }
}
