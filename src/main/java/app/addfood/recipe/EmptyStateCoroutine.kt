/*
 * Hides the recipe content and shows the loading indicator, but only while the adapter holds no
 * items; once any item is present, the call leaves both views as they are.
 */
package app.addfood.recipe

import android.view.View
import app.ui.binding.FragmentAddFoodRecipeBinding
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment

internal fun emptyStateCoroutine(fragment: AddFoodRecipeFragment) {
    if (fragment.adapter.itemCount == 0) {
        (fragment.binding as FragmentAddFoodRecipeBinding).content.visibility = View.GONE
        (fragment.binding as FragmentAddFoodRecipeBinding).loading.showView()
    }
}
