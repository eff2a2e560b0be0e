/*
 * Event routed to subtractFood, which passes the food to updateFoodAmount.
 */
package app.createrecipe

import app.selection.ui.SelectedFood

data class MinusFoodEvent(val foodSelected: SelectedFood) : MealSource {
    override fun toString(): String = "MinusFood(foodSelected=$foodSelected)"
}
