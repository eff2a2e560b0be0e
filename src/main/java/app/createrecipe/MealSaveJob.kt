/*
 * Saves the recipe being built after three checks: saving must be allowed, a group must be
 * selected and the total calories must be positive. Any failed check emits the generic error
 * message and stops. When errorState holds a meal, the recipe with that meal's id is updated;
 * otherwise a new one is created, and either use case runs on the IO dispatcher. A returned id
 * leads to a navigation event from toSelectedFood, and a null id leads to the error message.
 */
package app.createrecipe

import com.melraria.foodtracker.trackmealpro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MealSaveJob(
    private val viewModel: CreateRecipeViewModel,
) {
    suspend operator fun invoke() {
        val context = viewModel.context
        if (!viewModel.canSave.value) {
            viewModel.uiEvents.emit(context.getString(R.string.unknow_error))
            return
        }

        val group = viewModel.selectedGroup.value ?: run {
            viewModel.uiEvents.emit(context.getString(R.string.unknow_error))
            return
        }

        val calories = viewModel.totalCaloriesState.value
        // A total of exactly 0 is rejected, as are negative totals.
        if (calories <= 0) {
            viewModel.uiEvents.emit(context.getString(R.string.unknow_error))
            return
        }

        val allRawList = viewModel.foodListState.value
        val meal = viewModel.errorState.value
        val nameRecipe = viewModel.searchKeywordState.value

        val recipeId = if (meal != null) {
            withContext(Dispatchers.IO) {
                viewModel.updateRecipeFoodUseCase(
                    mealSelector = allRawList,
                    idMeal = meal.mealFood.idMealFood,
                    nameRecipe = nameRecipe,
                    group = group,
                    calories = calories.toFloat(),
                )
            }
        } else {
            withContext(Dispatchers.IO) {
                viewModel.createRecipeFoodUseCase(
                    mealSelector = allRawList,
                    nameRecipe = nameRecipe,
                    group = group,
                    totalCalories = calories.toFloat(),
                )
            }
        }

        when {
            recipeId != null -> viewModel.navigationEvents.emit(viewModel.toSelectedFood(recipeId, emptyList(), null))
            else -> viewModel.uiEvents.emit(context.getString(R.string.unknow_error))
        }
    }
}
