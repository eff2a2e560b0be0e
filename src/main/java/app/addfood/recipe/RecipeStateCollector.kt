/*
 * Handles values from three flows, with kind choosing how each value is used. A list state becomes
 * an empty flag sent to the view model, a Boolean toggles the empty view, and a String toggles the
 * clear-text button.
 */
package app.addfood.recipe

import kotlinx.coroutines.flow.FlowCollector
import app.createrecipe.SetDataEmpty
import app.ui.binding.FragmentAddFoodRecipeBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment
import app.foodlist.EmptyResult
import app.foodlist.FoodListState

internal class RecipeStateCollector(
    val fragment: AddFoodRecipeFragment,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Each value is cast to the type its kind expects, so a value of another type throws
        // ClassCastException.
        when (this.kind) {
            0 ->
                fragment.viewModel.onEvent(
                    SetDataEmpty(
                        (value as FoodListState).source
                            .let { it is EmptyResult && fragment.adapter.itemCount == 0 }
                    )
                )
            1 -> {
                if (value as Boolean) (fragment.binding as FragmentAddFoodRecipeBinding).empty.showView()
                else (fragment.binding as FragmentAddFoodRecipeBinding).empty.hideView()
            }
            else ->
                if ((value as String).isEmpty())
                    (fragment.binding as FragmentAddFoodRecipeBinding).clearText.hideView()
                else
                    (fragment.binding as FragmentAddFoodRecipeBinding).clearText.showView()
        }
    }
}
