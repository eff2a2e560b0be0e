/*
 * Toggles the add-food empty panel from a nullable mode value and, when the panel is shown, picks
 * which prompt appears.
 */
package ui.addfood

import app.addfood.BackEvent
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment

class EmptyStateCollector(val fragment: AddFoodAllFragment) {
    fun update(value: Any?) {
        // Null means not empty, so the panel hides and no event is sent.
        if (value == null) hideView(fragment.binding.empty)
        else {
            showView(fragment.binding.empty)
            // A non-null value that is not a WeightModeEvent makes this cast throw.
            when (value as WeightModeEvent) {
                ModeDefault -> {
                    showView(fragment.binding.emptyCreate)
                    hideView(fragment.binding.emptySearch)
                }
                ModeCustom -> {
                    hideView(fragment.binding.emptyCreate)
                    showView(fragment.binding.emptySearch)
                }
            }
            // Sent on every non-null update, after the prompts are set.
            fragment.addFoodViewModel.sendEvent(BackEvent)
        }
    }
}
