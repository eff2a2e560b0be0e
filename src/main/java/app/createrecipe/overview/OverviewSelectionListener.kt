/*
 * Turns callbacks from the overview screen into events on the fragment's view model, one event
 * type per mode: a topic change, a food removal, or a new serving size.
 */
package app.createrecipe.overview

import app.createrecipe.RemoveFoodEvent
import app.createrecipe.UpdateServingSize
import app.createrecipe.UpdateTopicFoodEvent
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.CreateRecipeOverviewFragment

// mode selects which view model event is sent for the received value
class OverviewSelectionListener(private val fragment: CreateRecipeOverviewFragment, private val mode: Int) :
    Function1<Any?, Unit> {
    /**
     * The argument is cast to the type the mode expects, so a mismatched or null argument throws
     * before any event is sent; every mode besides 0 and 1 treats it as a Double.
     */
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                arg as GroupFoodSelected.Mix
                fragment.viewModel.sendEvent(UpdateTopicFoodEvent(arg))
            }
            1 -> {
                arg as SelectedFood
                fragment.viewModel.sendEvent(RemoveFoodEvent(arg))
            }
            else -> {
                fragment.viewModel.sendEvent(UpdateServingSize(arg as Double))
            }
        }
    }
}
