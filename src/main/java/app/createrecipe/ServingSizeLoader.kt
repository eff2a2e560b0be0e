/*
 * Loads the recipe with the item's meal id and, if one exists, sets totalCaloriesState to its
 * serving as a Double; a missing recipe leaves the state unchanged.
 */
package app.createrecipe

import app.selection.ui.SelectedFood
import kotlinx.coroutines.flow.update

class ServingSizeLoader(
    private val viewModel: CreateRecipeViewModel,
    private val item: SelectedFood,
) {
    suspend operator fun invoke() {
        val recipe = viewModel.recipeFoodRepository.recipeFoodDataSource.getRecipeFoodById(item.mealWithAmounts.mealFood.idMealFood)
        recipe?.let { viewModel.totalCaloriesState.update { recipe.recipeFood.serving.toDouble() } }
    }
}
