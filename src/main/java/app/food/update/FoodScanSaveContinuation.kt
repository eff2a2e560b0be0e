/*
 * Takes the food currently held by the view model, reports its name, group id and nutrient values
 * as one "scan_ai_saved" analytics event, and then upserts that same snapshot through the view
 * model's upsertFoodUC on the IO dispatcher.
 */
package app.food.update

import analytics.logEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.os.bundleOf as paramsOf

internal class FoodScanSaveContinuation(private val viewModel: FoodViewModel) {
    suspend operator fun invoke() {
        // With no food loaded, nothing is logged and nothing is stored.
        val food = viewModel.mutableFood.value ?: return
        logEvent(
            paramsOf(
                "name_food" to food.name,
                "id_group_food" to food.idGroup,
                "calories_food" to food.calories,
                "fat_food" to food.fat,
                "protein_food" to food.protein,
                "carbohydrate_food" to food.carbohydrate,
                "fiber_food" to food.fiber,
                "cholesterol_food" to food.cholesterol,
                "calcium_food" to food.calcium,
                "iron_food" to food.ironFe,
                "potassium_food" to food.potassiumK,
                "vitamin_a_food" to food.vitaminARAE,
                "vitamin_c_food" to food.vitaminC,
                "vitamin_e_food" to food.vitaminE,
                "sodium_food" to food.sodium,
                "zinc_food" to food.zincZn
            ),
            "scan_ai_saved"
        )
        // Store the scanned food off the main thread
        withContext(Dispatchers.IO) {
            // The event has already been logged by this point, so it is still reported if this
            // upsert throws.
            viewModel.upsertFoodUC(food)
        }
    }
}
