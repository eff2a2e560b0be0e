/*
 * Food-detail event that carries a number as a plain String, unparsed.
 */
package app.food.amount

data class ChangeNumber(val number: String) : FoodDetailEvent
