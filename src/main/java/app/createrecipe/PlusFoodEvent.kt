/*
 * Event carrying a selected food, handled by AddMealAmountJob in CreateRecipeViewModel.
 */
package app.createrecipe

import app.selection.ui.SelectedFood

data class PlusFoodEvent(val foodSelected: SelectedFood) : MealSource {
    override fun toString(): String = "PlusFood(foodSelected=$foodSelected)"
}
