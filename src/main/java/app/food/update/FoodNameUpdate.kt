/*
 * Replaces the name of the current food in the view model's state flow with the event's name, and
 * leaves a null food unchanged.
 */
package app.food.update

import kotlinx.coroutines.flow.update

internal class FoodNameUpdate(private val owner: FoodViewModel, private val source: FoodEvent) {
    suspend operator fun invoke() {
        owner.mutableFood.update {
            it?.copy(name = (source as UpdateNameEvent).name)
        }
    }
}
