package app.createrecipe

/**
 * The create-recipe overview's "add ingredient" row was tapped (its list's trailing row runs
 * onRetryListener). It carries no item.
 */
object RetryIngredientImageEvent : MealSource {
    override fun toString(): String = "RetryIngredientImage"
}

/**
 * Asks for a search of foods by [keyword]; [isOnline] chooses the server over the local list,
 * [isRecipe] marks a search made for a recipe's ingredients.
 */
data class SearchFoodEvent(val keyword: String, val isOnline: Boolean, val isRecipe: Boolean) : MealSource

/**
 * Asks for the detail of a food found online: [data] is the result's online data, [name] its name.
 */
data class FetchFoodDetailEvent(val data: Any, val name: String) : MealSource
