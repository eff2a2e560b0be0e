package createfoodoverview

import android.view.View
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.CreateFoodOverviewFragment

/**
 * Clicks of the create-food overview: [mode] 0 opens the group drop-down, any other mode the
 * serving-unit drop-down.
 */
class OverviewClickListener(
    val fragment: CreateFoodOverviewFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> fragment.showFoodTopicPopup()
            else -> fragment.showUnitPopup()
        }
    }
}
