package app.food.amount

/**
 * An event of the food detail screen: the food shown, the amount typed or the unit chosen.
 */
interface FoodDetailEvent
