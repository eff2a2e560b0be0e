package splash

import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.splash.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * Runs while the splash's view is resumed (collectWhenResumed): the progress animator runs only
 * then, so the waiting time (and the ad at its end) does not pass while the app is in the
 * background. [completion] is unused.
 */
class SaveMealFoodsCoroutine(
    private val fragment: SplashFragment,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.animator?.resume()
        fragment.animationRunning = true
        try {
            awaitCancellation()
        } finally {
            fragment.animationRunning = false
            fragment.animator?.pause()
        }
    }
}
