/*
 * Sets the current food's unitRecent to the pair of the event's serving size as a Float and "g",
 * for example 150 to "g", and leaves null unchanged.
 */
package app.food.update

import kotlinx.coroutines.flow.update

internal class FoodGramUpdate(private val owner: FoodViewModel, private val source: FoodEvent) {
    suspend operator fun invoke() {
        owner.mutableFood.update {
            it?.copy(unitRecent = (source as UpdateServingSize).servingSize.toFloat() to "g")
        }
    }
}
