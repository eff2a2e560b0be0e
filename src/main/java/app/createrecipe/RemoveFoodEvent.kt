/*
 * Event whose food ids are dropped from the recipe ingredient list.
 */
package app.createrecipe

import app.selection.ui.SelectedFood

data class RemoveFoodEvent(val foodSelected: SelectedFood) : MealSource {
    override fun toString(): String = "RemoveFood(foodSelected=$foodSelected)"
}
