package callback

import app.profile.SelectUserBelvoTo
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_4.Onboard4Style2Fragment

/**
 * A goal tapped on onboarding style 2's goal page becomes the profile's goal.
 */
class OnboardFlow5Listener(private val fragment: Onboard4Style2Fragment) : (UserBelvoTo) -> Unit {
    override fun invoke(goal: UserBelvoTo) {
        fragment.viewModel.onDietEvent(SelectUserBelvoTo(goal))
    }
}
