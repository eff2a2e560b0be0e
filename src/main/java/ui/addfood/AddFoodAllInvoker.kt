/*
 * Supplies objects to the add-food fragment on demand: commandId picks whether invoke returns the
 * grandparent fragment or a new list adapter, or shows the search tutorial overlay and starts one
 * of the fragment's observers, returning Unit.
 */
package ui.addfood

import adapter.FoodAdapter
import app.selection.ui.SelectedFoodAdapter
import app.common.CompactRows
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment

class AddFoodAllInvoker(
    private val fragment: AddFoodAllFragment,
    private val commandId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (commandId) {
            // requireParentFragment throws IllegalStateException if either level has no parent.
            0 -> fragment.requireParentFragment().requireParentFragment()
            1 -> FoodAdapter(fragment.requireContext())
            2 -> FoodAdapter(fragment.requireContext())
            3 -> SelectedFoodAdapter(fragment.requireContext(), CompactRows)

            4 -> {
                fragment.binding.searchTutorial.showView()
                fragment.binding.bgDisableClick.showView()
                // Built lazily on first use
                if (fragment.mixObserver == null) {
                    // If mixAdapter is null, the observer stays null, start is skipped, and build
                    // is tried again on the next call.
                    fragment.mixObserver = fragment.mixAdapter?.build()
                }
                fragment.mixObserver?.start()
                Unit
            }

            else -> {
                // Same lazy build-then-start pattern for the other observer, without touching the
                // tutorial views.
                if (fragment.otherObserver == null) {
                    fragment.otherObserver = fragment.otherAdapter?.build()
                }
                fragment.otherObserver?.start()
                Unit
            }
        }
    }
}
