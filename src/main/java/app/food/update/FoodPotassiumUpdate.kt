/*
 * Replaces potassiumK of the current food in the view model's state flow with the event's
 * potassium value as a Float, and leaves null unchanged.
 */
package app.food.update

import kotlinx.coroutines.flow.update

internal class FoodPotassiumUpdate(private val owner: FoodViewModel, private val source: FoodEvent) {
    suspend operator fun invoke() {
        owner.mutableFood.update {
            it?.copy(potassiumK = (source as UpdatePotassium).potassium.toFloat())
        }
    }
}
