/*
 * Runs one of two actions for the main goal screen, chosen by index: 0 creates a
 * UserBelvoToAdapter from the fragment's context, and any other index presses back and returns
 * Unit.
 */
package app.calories.ui

import app.calories.select.UserBelvoToAdapter
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.main_goal.MainGoalFragment

class MainGoalHandler(
    private val fragment: MainGoalFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> UserBelvoToAdapter(fragment.requireContext())
            else -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
        }
    }
}
