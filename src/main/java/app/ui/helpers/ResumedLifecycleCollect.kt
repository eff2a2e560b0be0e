package app.ui.helpers

import Ac.F_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.n_2
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.splash.SplashFragment

suspend fun SplashFragment.collectWhenResumed(block: suspend F_2.() -> Unit) {
    // Passes viewLifecycleOwner, not the fragment itself, with state RESUMED.
    return Y_2.i(
        viewLifecycleOwner,
        n_2.RESUMED,
        block,
    )
}
