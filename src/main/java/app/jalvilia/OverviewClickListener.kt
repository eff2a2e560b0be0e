/*
 * Binds a view click to one fragment action, picked by the integer type given at construction, so
 * a single class serves several buttons on the same screen.
 */
package app.jalvilia

import android.view.View
import app.addfood2.SaveMealEvent as ClearSearchEvent
import app.ui.helpers.navigateWithSharedElements as navigateToDestination
import com.melraria.foodtracker.trackmealpro.R
import androidx.core.os.bundleOf
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment

class OverviewClickListener(
        val fragment: CreateJalviLiaFragment,
        val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 goes back, 1 sets up search, 2 opens detail, and any other value (the done label) saves
        // the meal.
        when (type) {
            0 -> {
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the default back behaviour runs.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                fragment.setupSearch()
            }

            2 -> {
                fragment.navigateToDestination(R.id.action_showDetail, bundleOf())
            }

            else -> fragment.viewModel.send(ClearSearchEvent)
        }

    }
}
