package onboard

import app.calorie.tracking.CalorieViewModel
import app.calorie.tracking.SaveUserInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started by onboarding style 1's last page (the recommendation) in the view model's scope: stores
 * the answers as the user's profile (SaveUserInfo).
 */
internal class OnboardEventCoroutine(
    private val viewModel: CalorieViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SaveUserInfo(viewModel)()
    }
}
