/*
 * Passes each non-null emitted value to the fragment's SelectedFoodAdapter and ignores null ones.
 */
package app.createrecipe.overview

import app.selection.ui.SelectedFoodAdapter
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.CreateRecipeOverviewFragment
import h1.J0_2

internal class OverviewStateCollector(val fragment: CreateRecipeOverviewFragment) {
    suspend operator fun invoke(foodItem: J0_2?) {
        // Null emissions leave the adapter's current data untouched.
        if (foodItem == null) return
        ((fragment).adapter.value as SelectedFoodAdapter).submitData(foodItem)
    }
}
