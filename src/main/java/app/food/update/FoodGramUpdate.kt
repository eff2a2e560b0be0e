package app.food.update

import kotlinx.coroutines.flow.update

internal class FoodGramUpdate(private val owner: FoodViewModel, private val source: AddFoodViewModel) {
    suspend operator fun invoke() {
        owner.mutableFood.update {
            // Serving size is always stored in grams, replacing any earlier unit.
            it?.copy(gram = (source as UpdateServingSize).value.toFloat() to "g")
        }
    }
}
