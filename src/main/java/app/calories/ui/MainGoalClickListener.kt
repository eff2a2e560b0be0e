/*
 * Handles the two clicks of the main goal screen. Index 0 performs a back press; any other index
 * logs a goal_update event, sends UpdateGoalEvent to the view model and then leaves through an
 * interstitial.
 */
package app.calories.ui

import app.viewdrag.ViewDragCallback as Analytic
import android.view.View
import androidx.core.os.bundleOf
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.main_goal.MainGoalFragment

class MainGoalClickListener(
    private val fragment: MainGoalFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> {
                Analytic.logEvent(bundleOf("goal_update_type" to "goal"), "goal_update")
                val viewModel = fragment.viewModel
                val event = UpdateGoalEvent
                // Only the goal update event is handled.
                if (event != UpdateGoalEvent) {
                    throw NoWhenBranchMatchedException()
                }
                // The event goes out before showInterstitialThen, whose follow-up MainGoalHandler
                // with index 1 presses back.
                viewModel.onEvent(event)
                (fragment.requireActivity() as MainActivity).showInterstitialThen { MainGoalHandler(fragment, 1)() }
            }
        }
    }
}
