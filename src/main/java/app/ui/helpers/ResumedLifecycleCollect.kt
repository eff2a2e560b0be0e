/*
 * Reruns block whenever the splash view lifecycle reaches RESUMED, cancels it below that, and
 * suspends until that view is destroyed.
 */
package app.ui.helpers

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.splash.SplashFragment

suspend fun SplashFragment.collectWhenResumed(block: suspend CoroutineScope.() -> Unit) {
    return viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
        block,
    )
}
