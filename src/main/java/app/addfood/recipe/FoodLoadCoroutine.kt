/*
 * Hands non-null data to the fragment's adapter and ignores null, so a null value never clears the
 * list.
 */
package app.addfood.recipe

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment
import app.foodlist.FoodItem

suspend fun foodLoadCoroutine(fragment: AddFoodRecipeFragment, data: FoodItem?) {
    if (data != null) {
        fragment.adapter.submitData(data)
    }
}
