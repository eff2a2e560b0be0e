/*
 * Replaces the calories of the food held in the view model's state flow with the event's kcal
 * value as a Float, and leaves a null food unchanged.
 */
package app.food.update

import kotlinx.coroutines.flow.update

internal class FoodCaloriesUpdate(private val owner: FoodViewModel, private val source: FoodEvent) {
    suspend operator fun invoke() {
        owner.mutableFood.update {
            it?.copy(calories = (source as UpdateCalories).kcal.toFloat())
        }
    }
}
