/*
 * Collects the selected food-group flow of the create-food overview and mirrors it into a text
 * label and an icon. A null emission clears the label and hides the icon; any other value is
 * expected to be a food-group mix.
 */
package app.createfood.callbacks

import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.CreateFoodOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.icFoodTopic
import kotlinx.coroutines.flow.FlowCollector

/** Shows the selected food group's name and icon, or clears them when nothing is selected. */
class MixCollector(
    private val fragment: CreateFoodOverviewFragment
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The nullable cast lets a null pass through, but a non-null value of any other type fails
        // here.
        val mix = value as GroupFoodSelected.Mix?
        with(fragment) {
            with(binding) {
                val textView = statLabelFour
                val imageView = icFoodTopic

                if (mix == null) {
                    textView.text = ""
                    imageView.hideView()
                    // Exits emit before the non-null branch below reads mix fields.
                    return
                }

                textView.text = mix.rootGroup
                imageView.showView()
                // Shows the view first and then sets the mix's image resource.
                imageView.setImageResource(mix.icon)
            }
        }
    }
}
