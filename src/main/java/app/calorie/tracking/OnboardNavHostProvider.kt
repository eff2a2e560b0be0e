package app.calorie.tracking

import androidx.navigation.fragment.NavHostFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment

class OnboardNavHostProvider<T>(
    private val fragment: OnboardFragment,
    private val target: Int
) : () -> T {

    /**
     * The caller names the type that matches the target it passed (NavHostFragment for 0,
     * NavController otherwise); a mismatch throws ClassCastException where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): T {

        // 0 looks up the nav host fragment, any other value yields its nav controller
        val result: Any = fragment.run {
            when (target) {
                // Throws if no fragment with this id exists or it is not a NavHostFragment.
                0 -> childFragmentManager.findFragmentById(R.id.navHostFragment2) as NavHostFragment
                else -> options.navController
            }
        }

        return result as T
    }
}
