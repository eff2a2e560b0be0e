/*
 * Replaces the carbohydrate of the current food in the view model's state flow with the event's
 * carb value as a Float, and leaves null unchanged.
 */
package app.food.update

import kotlinx.coroutines.flow.update

internal class FoodCarbohydrateUpdate(private val owner: FoodViewModel, private val source: FoodEvent) {
    suspend operator fun invoke() {
        owner.mutableFood.update {
            it?.copy(carbohydrate = (source as UpdateCarb).carb.toFloat())
        }
    }
}
