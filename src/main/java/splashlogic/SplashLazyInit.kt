package splashlogic

import androidx.navigation.fragment.NavHostFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity
import kotlinx.coroutines.CompletableDeferred

/**
 * The splash activity's lazy parts: kind 0 the navigation controller of its screens (the splash,
 * then the onboarding), kind 1 the answer of the startup check, whether the onboarding comes next.
 */
class SplashLazyInit(private val activity: SplashActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Reading the binding first sets the activity's content, whose host holds the screens.
        0 -> (activity.binding.root.let { activity.supportFragmentManager.findFragmentById(R.id.nav_host_splash) } as NavHostFragment).navController
        else -> CompletableDeferred<Boolean>()
    }
}
