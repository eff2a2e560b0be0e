package addfoodmeal

import app.common.SelectableRows
import app.selection.ui.SelectedFoodAdapter
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.add_food_meal.AddFoodMealFragment

/**
 * The lazy parts of the food picker; [type] 0 gives the owner of the create-meal view model (the
 * grandparent fragment, CreateMealFragment, as the overview's owner), any other type the list's
 * adapter: picked foods as nutrient rows, the others as rows with a selection flag.
 */
class AddFoodMealAdapterLambda<T>(
    val fragment: AddFoodMealFragment,
    val type: Int,
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (type) {
            // Throws if either parent level is missing.
            0 -> fragment.requireParentFragment().requireParentFragment()
            else -> SelectedFoodAdapter(fragment.requireContext(), SelectableRows)
        } as T
    }
}
