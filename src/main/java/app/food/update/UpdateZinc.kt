package app.food.update

/**
 * The zinc field of the scan result screen.
 */
data class UpdateZinc(val zinc: Double) : FoodEvent
