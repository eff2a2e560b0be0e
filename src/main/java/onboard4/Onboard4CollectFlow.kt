package onboard4

import app.profile.Selectable
import app.profile.UserInfoViewModel
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_4.Onboard4Style2Fragment
import recycler.Adapter

/**
 * The goal page's list, the picked goal marked, kept up to date until the page stops.
 */
@Suppress("UNCHECKED_CAST")
suspend fun Onboard4Style2Fragment.onboard4CollectFlow(viewModel: UserInfoViewModel) {
    viewModel.goalFlow.collect { goals ->
        (binding.recyclerView.adapter as? Adapter)?.submitList(goals as List<Selectable<UserBelvoTo>>)
    }
}
