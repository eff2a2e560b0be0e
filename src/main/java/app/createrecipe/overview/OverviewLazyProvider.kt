/*
 * Provides a value on demand where a lazily created object is needed. The mode picks between
 * returning a fragment two levels up, building an adapter, or performing navigation.
 */
package app.createrecipe.overview

import androidx.core.os.bundleOf as defaultNavArgs
import app.selection.ui.SelectedFoodAdapter
import app.common.AuthContext as SelectedFoodOptions
import app.ui.helpers.navigateWithSharedElements as navigateTo
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.overview.CreateRecipeOverviewFragment

// mode 0: grandparent fragment, mode 1: selected food adapter, otherwise navigates to the create recipe screen
internal class OverviewLazyProvider(private val fragment: CreateRecipeOverviewFragment, private val mode: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            0 -> return fragment.requireParentFragment().requireParentFragment()
            1 -> return SelectedFoodAdapter(
                fragment.requireContext(),
                SelectedFoodOptions
            )
        }
        // Reached for every mode other than 0 and 1; it navigates as a side effect and returns
        // Unit, so callers must not expect an object here.
        fragment.navigateTo(
            R.id.action_showDetail,
            defaultNavArgs()
        )
        return Unit
    }
}
