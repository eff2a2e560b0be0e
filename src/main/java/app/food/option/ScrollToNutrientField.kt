/*
 * When invoked, picks one nutrient input field of the form by index and calls the showKeyboard
 * extension on the fragment with that field. Indices 0 to 8 map to zinc, fiber, vitamin A, vitamin
 * C, vitamin E, sodium, calcium, iron and potassium. Both import aliases name the same
 * showKeyboard function, so every branch makes the same kind of call.
 */
package app.food.option

import app.ui.binding.FormBinding
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.option.CreateFoodOptionFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.option.*
import app.ui.extensions.showKeyboard as handleUsedField
import app.ui.extensions.showKeyboard as setupUsed

internal class ScrollToNutrientField(
    private val fragment: CreateFoodOptionFragment,
    private val binding: FormBinding,
    private val nutrientIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (nutrientIndex) {
            0 -> {
                val firstNutrientField = binding.zincUsed
                fragment.handleUsedField(firstNutrientField)
            }
            1 -> {
                val firstNutrientField = binding.fiberUsed
                fragment.setupUsed(firstNutrientField)
            }
            2 -> {
                val firstNutrientField = binding.vitaminAUsed
                fragment.setupUsed(firstNutrientField)
            }
            3 -> {
                val firstNutrientField = binding.vitaminCUsed
                fragment.setupUsed(firstNutrientField)
            }
            4 -> {
                val firstNutrientField = binding.vitaminEUsed
                fragment.setupUsed(firstNutrientField)
            }
            5 -> {
                val firstNutrientField = binding.sodiumUsed
                fragment.setupUsed(firstNutrientField)
            }
            6 -> {
                val firstNutrientField = binding.calciumUsed
                fragment.setupUsed(firstNutrientField)
            }
            7 -> {
                val firstNutrientField = binding.ironUsed
                fragment.setupUsed(firstNutrientField)
            }
            8 -> {
                val firstNutrientField = binding.potassiumUsed
                fragment.setupUsed(firstNutrientField)
            }
            else -> {
                val firstNutrientField = binding.zincUsed
                fragment.setupUsed(firstNutrientField)
            }
        }
    }
}
