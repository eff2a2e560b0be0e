/*
 * Food-detail event that carries a unit as a Pair with untyped items.
 */
package app.food.amount

data class ChangeUnit(val unit: Pair<*, *>) : FoodDetailEvent
