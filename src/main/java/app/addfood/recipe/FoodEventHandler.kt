/*
 * Sends a tapped food to one of four actions chosen by kind: add it, raise its amount, lower its
 * amount, or open its detail screen. The add and plus/minus actions go to the fragment's view
 * model as events. The add and detail actions first hide the keyboard from the search field.
 */
package app.addfood.recipe

import app.createrecipe.AddFoodEvent
import app.createrecipe.MinusFoodEvent
import app.createrecipe.PlusFoodEvent
import app.selection.ui.SelectedFood
import app.ui.binding.FragmentAddFoodRecipeBinding
import app.ui.helpers.applyNavAnimations
import app.ui.helpers.navigateWithSharedElements as navigateWithOptions
import app.util.ViewUtils
import androidx.navigation.NavOptions.Builder as NavOptionsBuilder
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment

internal class FoodEventHandler(
    val fragment: AddFoodRecipeFragment,
    val kind: Int,
) : Function1<SelectedFood, Unit> {

    override fun invoke(food: SelectedFood) {
        // Any kind other than 0, 1 or 2 takes the detail path.
        when (this.kind) {
            0 ->
                {
                    ViewUtils.hideKeyboard(
                        fragment,
                        (fragment.binding as FragmentAddFoodRecipeBinding).edtSearch
                    )
                    fragment.viewModel.onEvent(
                        AddFoodEvent(food)
                    )
                }
            1 -> fragment.viewModel.onEvent(
                PlusFoodEvent(food)
            )
            2 -> fragment.viewModel.onEvent(
                MinusFoodEvent(food)
            )
            else -> {
                ViewUtils.hideKeyboard(
                    fragment,
                    (fragment.binding as FragmentAddFoodRecipeBinding).edtSearch
                )
                // Navigation runs from the grandparent fragment, which hosts the nav graph
                fragment.parentFragment?.parentFragment?.let {
                    // The food goes across through this static field and not through navigation
                    // arguments, so it is set before navigate is called; the call itself passes
                    // null arguments.
                    AddFoodDetailFragment.pendingArgs = food
                    val navOptions = NavOptionsBuilder().apply {
                        applyNavAnimations()
                    }.build()
                    // If either parent level is missing, the let block is skipped: no field is set
                    // and no navigation happens, even though the keyboard was already hidden.
                    it.navigateWithOptions(R.id.addFoodDetailFragment, null, navOptions)
                }
            }
        }
    }
}
