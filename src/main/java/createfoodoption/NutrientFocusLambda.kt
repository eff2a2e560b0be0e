package createfoodoption

import app.flow2.UpdateCalcium
import app.flow2.UpdateCholesterol
import app.flow2.UpdateFiber
import app.flow2.UpdateIron
import app.flow2.UpdatePotassium
import app.flow2.UpdateSodium
import app.flow2.UpdateVitaminA
import app.flow2.UpdateVitaminC
import app.flow2.UpdateVitaminE
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.option.CreateFoodOptionFragment

/**
 * The option page's value callback for one nutrient row: each typed number goes to the create-food
 * view model as that nutrient's event. [mode] picks the nutrient: 1 cholesterol, 2 sodium, 3 fiber,
 * 4 vitamin A, 5 vitamin C, 6 vitamin E, 7 calcium, 8 iron, 9 potassium; zinc (0, and any other
 * mode) has no event of its own in the view model, so its value is not sent.
 */
class NutrientFocusLambda(
    private val fragment: CreateFoodOptionFragment,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val number = value as Double
        val event = when (mode) {
            1 -> UpdateCholesterol(number)
            2 -> UpdateSodium(number)
            3 -> UpdateFiber(number)
            4 -> UpdateVitaminA(number)
            5 -> UpdateVitaminC(number)
            6 -> UpdateVitaminE(number)
            7 -> UpdateCalcium(number)
            8 -> UpdateIron(number)
            9 -> UpdatePotassium(number)
            else -> null
        }
        event?.let { fragment.getViewModel().onEvent(it) }
    }
}
