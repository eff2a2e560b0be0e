/*
 * Implements a no-argument function for the create-food overview's actions, chosen by mode. Mode 0
 * returns a fragment, mode 1 opens a name dialog, and any other mode resets the form.
 */
package app.createfood.callbacks

import app.flow2.ResetFoodEvent
import app.popup.NameEditor
import app.ui.extensions.hideKeyboard
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.CreateFoodOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.fatUsed

/** Parameterless callbacks of the create-food overview screen; [mode] selects the action. */
class OverviewLambda(
    private val fragment: CreateFoodOverviewFragment,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            // Walks up two fragment levels. requireParentFragment throws if a level has no parent.
            0 -> fragment.requireParentFragment().requireParentFragment()
            1 -> {
                NameEditor().apply {
                    // Mode 4 forwards the entered name as the serving name and then focuses
                    // serving size.
                    listener = OverviewValueLambda(fragment, 4)
                }.showDialog(fragment.childFragmentManager)
                // The function is typed to return Any, so action branches return Unit explicitly.
                Unit
            }
            else -> {
                fragment.hideKeyboard(fragment.binding.fatUsed)
                fragment.getViewModel().onEvent(ResetFoodEvent)
                Unit
            }
        }
    }
}
