/*
 * Provides a no-argument function whose result depends on type. Type 0 returns the fragment's
 * grandparent fragment. Type 1 builds a new SelectedFoodAdapter on every call. Any other type
 * navigates to the detail destination and returns Unit.
 */
package app.jalvilia

import app.selection.ui.SelectedFoodAdapter
import app.common.AuthContext
import app.ui.helpers.navigateWithSharedElements as navigateToDestination
import com.melraria.foodtracker.trackmealpro.R
import androidx.core.os.bundleOf
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment

class AddFoodMealTopicFragmentLambda(
        val fragment: CreateJalviLiaFragment,
        val type: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            // requireParentFragment throws IllegalStateException when a level has no parent, so
            // type 0 needs the fragment nested two levels deep.
            0 -> fragment.requireParentFragment().requireParentFragment()
            1 -> SelectedFoodAdapter(fragment.requireContext(), AuthContext)
            else -> {
                fragment.navigateToDestination(R.id.action_showDetail, bundleOf())
                Unit
            }
        }
    }

}
