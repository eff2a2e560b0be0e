/*
 * Returns one of the host activity's view-model parts, chosen by kind, on each call.
 */
package app.addfood.recipe

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment

internal class ActivityViewModelProvider(
    val fragment: AddFoodRecipeFragment,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Kind 0 gives the store, 1 the creation extras, and any other value the factory;
        // requireActivity throws if the fragment is detached.
        return when (this.kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
