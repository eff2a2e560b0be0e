/*
 * Implements a one-argument function that turns values edited on the create-food overview into
 * view-model events. The mode chooses the event type and how the argument is cast. Some modes also
 * move the UI on, by opening the unit popup or focusing the serving-size input.
 */
package app.createfood.callbacks

import app.flow2.UpdateCalories
import app.flow2.UpdateCarb
import app.flow2.UpdateFat
import app.flow2.UpdateProtein
import app.flow2.UpdateServingName as UpdateServingNameEvent
import app.flow2.UpdateServingSize
import app.flow2.UpdateTopicFood as UpdateTopicFoodEvent
import app.ui.extensions.showKeyboard
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.CreateFoodOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.edtServingSize

/** Single-value callbacks that forward edited values to the view model; [mode] selects the event. */
class OverviewValueLambda(
    private val fragment: CreateFoodOverviewFragment,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Modes 0, 1, 5 and 6 need a Double. Any other type, or null, fails at the cast
                // before any event is sent.
                fragment.getViewModel().onEvent(UpdateCalories(p1 as Double))
            }
            1 -> {
                fragment.getViewModel().onEvent(UpdateCarb(p1 as Double))
            }
            2 -> {
                fragment.getViewModel().onEvent(UpdateTopicFoodEvent(p1 as GroupFoodSelected.Mix))
                // The unit popup opens only after the new group event has been sent.
                fragment.showUnitPopup()
            }
            3 -> {
                // Mode 3 ignores a null name: it sends no event and does not move focus.
                p1?.let {
                    fragment.getViewModel().onEvent(UpdateServingNameEvent(it as String))
                    fragment.showKeyboard(fragment.binding.edtServingSize)
                }
            }
            4 -> {
                // Unlike mode 3, a null here is not skipped and fails the String cast.
                fragment.getViewModel().onEvent(UpdateServingNameEvent(p1 as String))
                fragment.showKeyboard(fragment.binding.edtServingSize)
            }
            5 -> {
                fragment.getViewModel().onEvent(UpdateProtein(p1 as Double))
            }
            6 -> {
                fragment.getViewModel().onEvent(UpdateFat(p1 as Double))
            }
            else -> fragment.getViewModel().onEvent(UpdateServingSize(p1 as Double))
        }
    }
}
