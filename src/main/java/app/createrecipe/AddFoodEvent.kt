/*
 * Event carrying a selected food, handled by CreateRecipeViewModel through MealAmountListBuilder.
 */
package app.createrecipe

import app.selection.ui.SelectedFood

data class AddFoodEvent(val foodSelected: SelectedFood) : MealSource {
    override fun toString(): String = "AddFood(foodSelected=$foodSelected)"
}
