/*
 * Saves the current selection as a meal and either emits the result on navigation or emits an
 * error message. run stops with the same error string when isValid is false, when no group is
 * selected, or when the save returns null. Otherwise it updates the meal held in pendingMessage if
 * there is one, or creates a new one, running the use case on Dispatchers.IO.
 */
package app.addfood2

import com.melraria.foodtracker.trackmealpro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmitMealResultJob(
    private val viewModel: AddFoodViewModel
) {
    suspend fun run() {
        val isValid = viewModel.isValid.value
        val context = viewModel.context
        val effects = viewModel.effects

        if (!isValid) {
            val msg = context.getString(R.string.all_meal_essay_afficher_error_no_meal)
            effects.emit(msg)
            return
        }

        val filter = viewModel.selectedGroupFlow.value
        if (filter == null) {
            val msg = context.getString(R.string.all_meal_essay_afficher_error_no_meal)
            effects.emit(msg)
            return
        }

        val selected = viewModel.selectedFoods.value
        val editing = viewModel.pendingMessage.value
        val keyword = viewModel.keywordState

        // A non-null pendingMessage selects updateMeal with its idMealFood; otherwise createMeal
        // gets the same list, keyword and group without an id.
        val result = if (editing != null) {
            val idToUpdate = editing.mealFood.idMealFood
            val keywordValue = keyword.value
            val useCase = viewModel.updateMealFoodUC
            withContext(Dispatchers.IO) {
                useCase.updateMeal(selected, idToUpdate, keywordValue, filter)
            }
        } else {
            val keywordValue = keyword.value
            val useCase = viewModel.createMealFoodUC
            withContext(Dispatchers.IO) {
                useCase.createMeal(selected, keywordValue, filter)
            }
        }

        if (result != null) {
            val built = viewModel.buildSelectedFood(
                result,
                emptyList(),
                null
            )
            viewModel.navigation.emit(built)
        } else {
            val msg = viewModel.context.getString(R.string.all_meal_essay_afficher_error_no_meal)
            effects.emit(msg)
        }
    }
}
