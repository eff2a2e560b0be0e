/*
 * Shows the selected topic in the overview header. Each emitted GroupFoodSelected.Mix writes its
 * rootGroup into the name view and its icon into the icon view, while null clears the name and
 * hides the icon.
 */
package app.jalvilia

import app.ui.binding.SearchBindingBase as OverviewBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.topicIcon
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.topicName
import kotlinx.coroutines.flow.FlowCollector

class TopicCollector(
        val fragment: CreateJalviLiaFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This is a nullable cast, so null is accepted, but any non-null value of another type
        // throws ClassCastException.
        val topic = value as GroupFoodSelected.Mix?
        val b = fragment.binding as OverviewBinding
        val nameView = b.topicName
        val iconView = b.topicIcon

        if (topic == null) {
            nameView.setText("")
            iconView.hideView()
            // Returning early keeps the hidden icon from being shown again or given a resource.
            return
        }

        nameView.setText(topic.rootGroup)
        iconView.showView()
        iconView.setImageResource(topic.icon)
    }
}
