/*
 * Supplies, chosen by kind, either the fragment two levels up or a new SelectedFoodAdapter built
 * from this fragment's context.
 */
package app.addfood.recipe

import app.common.SelectableRows as SearchSource
import app.selection.ui.SelectedFoodAdapter
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment

internal class FragmentSupplier(
    val fragment: AddFoodRecipeFragment,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (this.kind) {
            // Each requireParentFragment call throws when that level is missing, unlike the
            // nullable chain used for navigation.
            0 -> fragment.requireParentFragment().requireParentFragment()
            else -> SelectedFoodAdapter(
                fragment.requireContext(),
                SearchSource
            )
        }
    }
}
