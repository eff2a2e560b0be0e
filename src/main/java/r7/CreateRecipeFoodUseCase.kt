package r7

import app.meal.CaloriesDailyConverters
import app.meal.saveRecipeFoodsCoroutine
import app.selection.ui.SelectedFood
import com.melraria.foodtracker.trackmealpro.domain.entity.recipe.relations.RecipeWithAmounts
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected

/**
 * Saves a new recipe built from the chosen ingredients: its RecipeFood row, one AmountRecipeFood
 * per ingredient and the cross refs that link them.
 */
class CreateRecipeFoodUseCase(
    private val converters: CaloriesDailyConverters,
) {
    /**
     * totalCalories is stored as the recipe's serving value. Returns the stored recipe read back
     * with its amounts, or null if the read finds none.
     */
    suspend operator fun invoke(
        mealSelector: List<SelectedFood>,
        nameRecipe: String,
        group: GroupFoodSelected.Mix,
        totalCalories: Float,
    ): RecipeWithAmounts? =
        saveRecipeFoodsCoroutine(converters, mealSelector, nameRecipe, group, totalCalories) as RecipeWithAmounts?
}
