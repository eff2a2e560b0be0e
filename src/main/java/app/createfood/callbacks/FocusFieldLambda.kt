/*
 * Implements a no-argument function that opens the soft keyboard on one of four nutrient inputs of
 * the create-food overview. The constructor's mode fixes which input, so each instance always
 * targets the same field.
 */
package app.createfood.callbacks

import app.ui.binding.FormBindingBase
import app.ui.extensions.showKeyboard
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.CreateFoodOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.caloriesUsed
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.carbUsed
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.fatUsed
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.proteinUsed

/** Focuses one of the nutrient inputs; [mode] selects the field. */
class FocusFieldLambda(
    private val fragment: CreateFoodOverviewFragment,
    private val binding: FormBindingBase,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Mode 0 is protein, 1 fat and 2 calories; any other value, negatives included, falls
        // through to carbs.
        when (mode) {
            0 -> fragment.showKeyboard(binding.proteinUsed)
            1 -> fragment.showKeyboard(binding.fatUsed)
            2 -> fragment.showKeyboard(binding.caloriesUsed)
            else -> fragment.showKeyboard(binding.carbUsed)
        }
    }
}
