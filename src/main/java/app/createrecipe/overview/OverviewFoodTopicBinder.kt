/*
 * Shows the food group chosen for the recipe: on each emitted value it fills dateLabel with the
 * group's root name and shows its icon, or hides the icon when nothing is selected.
 */
package app.createrecipe.overview

import app.ui.binding.FoodEntryBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.CreateRecipeOverviewFragment
import kotlinx.coroutines.flow.FlowCollector

class OverviewFoodTopicBinder(private val fragment: CreateRecipeOverviewFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null value is a valid state meaning no selection; any other type throws on the cast.
        val mix = value as GroupFoodSelected.Mix?
        val dateLabel = (fragment.binding as FoodEntryBinding).dateLabel
        val icFoodTopic = (fragment.binding as FoodEntryBinding).icFoodTopic

        if (mix == null) {
            dateLabel.setText("")
            icFoodTopic.hideView()
        } else {
            dateLabel.setText(mix.rootGroup)
            icFoodTopic.showView()
            icFoodTopic.setImageResource(mix.icon)
        }
    }
}
