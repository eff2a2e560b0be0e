package splashlogic

import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs once the splash starts: asks whether the onboarding is still to be done and hands the
 * answer to the splash's routing, which waits for it when the splash ends.
 */
class SplashStartupCoroutine(
    private val activity: SplashActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Sets the splash's content: its nav host starts the splash screen.
        activity.primaryLazy.value
        val onboardAvailable = activity.secondaryLazy.value as CompletableDeferred<Boolean>
        onboardAvailable.complete(activity.splashViewModel.value.isAvailableOnboardUC())
    }
}
