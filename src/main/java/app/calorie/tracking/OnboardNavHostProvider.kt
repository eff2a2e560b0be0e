package app.calorie.tracking

import androidx.navigation.fragment.NavHostFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment

class OnboardNavHostProvider(
    private val fragment: OnboardFragment,
    private val target: Int
) : () -> Any {

    /**
     * The return type is Any, so callers must cast to the type that matches the target they
     * passed.
     */
    override operator fun invoke(): Any {

        // 0 looks up the nav host fragment, any other value yields its nav controller
        val result: Any = fragment.run {
            when (target) {
                // Throws if no fragment with this id exists or it is not a NavHostFragment.
                0 -> childFragmentManager.findFragmentById(R.id.navHostFragment2) as NavHostFragment
                else -> navHostFragment.navController
            }
        }

        return result
    }
}
