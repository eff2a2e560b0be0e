package onboard5

import app.onboard5.OnboardEventCollector
import app.profile.UserInfoViewModel
import app.profile.runBody
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_5.Onboard5Style2Fragment
import kotlinx.coroutines.coroutineScope

/**
 * The target-weight page kept up to date until the page stops: the goal's status, the ruler of
 * the unit in use and the target weight's text ([OnboardEventCollector]'s three collectors, which
 * read the page's [viewModel]).
 */
suspend fun Onboard5Style2Fragment.onboardEventCollector(viewModel: UserInfoViewModel) = coroutineScope {
    runBody(OnboardEventCollector(this@onboardEventCollector, null), this)
}
