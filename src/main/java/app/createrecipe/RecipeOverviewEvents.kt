package app.createrecipe

/**
 * Asks for the detail of a food found online: [data] is the result's online data, [name] its name.
 * The overview sends it only when an online search has answered, which this view model never runs
 * (its search state stays empty), so nothing handles it.
 */
data class FetchFoodDetailEvent(val data: Any, val name: String) : MealSource
