package app.food.amount

/**
 * Event of the favourite button: the food shown is marked as a favourite, or unmarked.
 */
object ConfirmEvent : FoodDetailEvent
