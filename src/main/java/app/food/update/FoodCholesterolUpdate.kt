/*
 * Replaces the cholesterol of the current food in the view model's state flow with the event's
 * value converted to Float, and leaves a null food unchanged.
 */
package app.food.update

import kotlinx.coroutines.flow.update

internal class FoodCholesterolUpdate(private val owner: FoodViewModel, private val source: FoodEvent) {
    suspend operator fun invoke() {
        owner.mutableFood.update {
            it?.copy(cholesterol = (source as UpdateCholesterol).cholesterol.toFloat())
        }
    }
}
