package onboard3

import app.notification2.UnitConverter
import app.profile.UserInfoViewModel
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_3.Onboard3Style2Fragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The BMI page's content, kept up to date until the page stops: the BMI of the height and weight
 * given (total) and the advice for its band (note).
 */
suspend fun Onboard3Style2Fragment.onboard3CollectFlow(viewModel: UserInfoViewModel) = coroutineScope {
    launch {
        viewModel.targetCalorie.collect { bmi -> binding.totalText.text = UnitConverter.formatDouble(bmi) }
    }
    launch {
        viewModel.calorieGoalFlow.collect { advice -> binding.noteText.text = advice ?: "" }
    }
}
