/*
 * Switches the screen from the loading view to the content once paging data arrives, hiding the
 * loading view before showing the content.
 */
package app.addfood.recipe

import app.ui.binding.FragmentAddFoodRecipeBinding
import app.ui.helpers.hideView
import app.ui.helpers.showView
import app.errors.InvalidStateException
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment
import app.foodlist.FoodItem

suspend fun loadingStateCoroutine(fragment: AddFoodRecipeFragment, pagingState: FoodItem?) {
    // A null state throws before any view changes, so the loading view stays visible.
    if (pagingState == null) {
        throw InvalidStateException(0)
    }
    (fragment.binding as FragmentAddFoodRecipeBinding).loading.hideView()
    (fragment.binding as FragmentAddFoodRecipeBinding).content.showView()
}
