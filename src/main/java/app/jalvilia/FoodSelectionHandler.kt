/*
 * Turns a callback argument into a view-model event. Type 0 casts it to SelectedFood and sends
 * RemoveFoodEvent. Any other type casts it to GroupFoodSelected.Mix and sends
 * UpdateTopicFoodEvent. An argument of another type throws on the cast.
 */
package app.jalvilia

import app.addfood2.RemoveFoodEvent
import app.addfood2.UpdateTopicFoodEvent
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment

class FoodSelectionHandler(
        val fragment: CreateJalviLiaFragment,
        val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        when (type) {
            0 -> fragment.viewModel.send(RemoveFoodEvent(item as SelectedFood))
            else -> fragment.viewModel.send(UpdateTopicFoodEvent(item as GroupFoodSelected.Mix))
        }
    }

}
