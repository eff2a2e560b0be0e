package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

/**
 * Picks the top recipes of a recipe list: the [count] most often bought, most bought first.
 */
class TopRecipesMapper(
    private val count: Int,
    private val unused: Any?
) : suspend (List<Any?>) -> List<Any?> {

    override suspend fun invoke(recipes: List<Any?>): List<Any?> =
        recipes.filterIsInstance<Food>().sortedByDescending { it.numberBuy }.take(count)
}
