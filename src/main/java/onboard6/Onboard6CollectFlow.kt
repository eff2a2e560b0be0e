package onboard6

import app.profile.UserInfoViewModel
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_6.Onboard6Style2Fragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The goal review page, kept up to date until the page stops: the goal picked (title) and the
 * plan's daily calories for it (value).
 */
suspend fun Onboard6Style2Fragment.onboard6CollectFlow(viewModel: UserInfoViewModel) = coroutineScope {
    launch {
        viewModel.goalState.collect { goal -> binding.titleView.text = goal?.getTitle(requireContext()) ?: "" }
    }
    launch {
        viewModel.dailyTargetFlow.collect { calories -> binding.valueView.text = calories ?: "" }
    }
}
