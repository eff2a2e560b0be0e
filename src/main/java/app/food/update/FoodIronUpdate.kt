package app.food.update

import kotlinx.coroutines.flow.update

internal class FoodIronUpdate(private val owner: FoodViewModel, private val source: AddFoodViewModel) {
    suspend operator fun invoke() {
        owner.mutableFood.update {
            // Source must be an UpdateIron event; otherwise the cast throws.
            it?.copy(ironFe = (source as UpdateIron).value.toFloat())
        }
    }
}
