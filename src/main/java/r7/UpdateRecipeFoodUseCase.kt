package r7

import app.meal.MealRepositories
import app.meal.SaveRecipeFromMeal
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations.RecipeWithAmounts
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected

/**
 * Overwrites a stored recipe (kept under its id) with new ingredients, name and group.
 */
class UpdateRecipeFoodUseCase(
    private val repositories: MealRepositories,
) {
    /**
     * calories is stored as the recipe's serving value, as on creation. Returns the recipe read
     * back after the update, or null if the read finds none.
     */
    suspend operator fun invoke(
        mealSelector: List<SelectedFood>,
        idMeal: Long,
        nameRecipe: String,
        group: GroupFoodSelected.Mix,
        calories: Float,
    ): RecipeWithAmounts? =
        SaveRecipeFromMeal(repositories, mealSelector, idMeal, nameRecipe, group, calories)() as RecipeWithAmounts?
}
