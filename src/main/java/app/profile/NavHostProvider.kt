/*
 * Gives access to an OnboardStyle2Fragment's nested NavHostFragment and to the nav controller held
 * by its lazyFirstHolder. Both getters look the value up again on each access.
 */
package app.profile

import androidx.navigation.fragment.NavHostFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment

class NavHostProvider(
    private val fragment: OnboardStyle2Fragment
) {
    /**
     * The unchecked cast throws if no NavHostFragment is attached under that id.
     */
    val getSubFragmentNavHost: NavHostFragment
        get() = fragment
            .childFragmentManager
            .findFragmentById(R.id.subOnboardStyle2FragmentNavHost) as NavHostFragment

    val getNavHost
        get() = fragment
            .lazyFirstHolder
            .value
            .navController
}
